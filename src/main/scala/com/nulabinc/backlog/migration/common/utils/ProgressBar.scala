/*
 * Builds a (done, total) callback that prints one progress line through ConsoleDSL. It runs the
 * Task synchronously, so the line is printed before the callback returns.
 */
package com.nulabinc.backlog.migration.common.utils

import com.nulabinc.backlog.migration.common.dsl.ConsoleDSL
import monix.eval.Task
import monix.execution.Scheduler

object ProgressBar {

  /**
   * The complete message is chosen once index reaches total, so 250/250 prints it and 249/250
   * prints the progress message.
   */
  def progress(name: String, progressMessage: String, completeMessage: String)(implicit consoleDSL: ConsoleDSL[Task], s: Scheduler): (Int, Int) => Unit =
    (index, total) => consoleDSL.println(s"${if(index >= total) completeMessage else progressMessage} $name $index/$total").runSyncUnsafe()

}
