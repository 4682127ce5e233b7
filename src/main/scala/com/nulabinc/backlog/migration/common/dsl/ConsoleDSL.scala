/*
 * Prints a line inside an effect F, and the Task instance defers Console.println until the Task
 * runs.
 */
package com.nulabinc.backlog.migration.common.dsl

import monix.eval.Task

trait ConsoleDSL[F[_]] {

  def println(message: String): F[Unit]

}

object ConsoleDSL {

  implicit val taskConsoleDSL: ConsoleDSL[Task] = message => Task(Console.println(message))

}
