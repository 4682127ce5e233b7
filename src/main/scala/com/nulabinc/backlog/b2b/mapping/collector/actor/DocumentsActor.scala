/*
 * Collects document mappings: on Do it reads the project's document ids page by page and sends
 * each one, with a shared latch, to a pool of DocumentActor routees. It then blocks on the latch
 * and replies Done with the same items. The latch starts at the document total. When documents are
 * disabled the total is zero, so the reply is immediate.
 */
package com.nulabinc.backlog.b2b.mapping.collector.actor

import java.util.concurrent.CountDownLatch

import com.nulabinc.backlog.b2b.mapping.collector.core.MappingContext
import com.nulabinc.backlog.b2b.mapping.domain.CollectedItems
import com.nulabinc.backlog.migration.common.conf.BacklogConfiguration
import com.nulabinc.backlog.migration.common.domain.BacklogProject
import com.nulabinc.backlog.migration.common.dsl.ConsoleDSL
import com.nulabinc.backlog.migration.common.utils.{Logging, ProgressBar}
import com.osinka.i18n.Messages
import monix.eval.Task
import monix.execution.Scheduler
import org.apache.pekko.actor.SupervisorStrategy.Restart
import org.apache.pekko.actor._
import org.apache.pekko.routing.SmallestMailboxPool

import scala.concurrent.duration._

private[collector] class DocumentsActor(mappingContext: MappingContext, project: BacklogProject)(implicit consoleDSL: ConsoleDSL[Task], s: Scheduler)
  extends Actor
  with BacklogConfiguration
  with Logging {

  import DocumentsActor._

  /**
   * Any routee failure restarts that routee, up to ten times within one minute.
   */
  private[this] val strategy = OneForOneStrategy(maxNrOfRetries = 10, withinTimeRange = 1 minute) { case _ => Restart }
  private[this] val limit = exportLimitAtOnce

  private[this] val total: Int = {
    if(project.useDocument) mappingContext.documentService.countDocuments(project.id)
    else 0
  }
  /**
   * await returns only when this reaches zero; a zero total lets it return at once.
   */
  private[this] val completion = new CountDownLatch(total)
  private[this] val console: (Int, Int) => Unit = ProgressBar.progress(
    Messages("common.documents"),
    Messages("message.analyzing"),
    Messages("message.analyzed"))

  def receive: Receive = {
    case Do(collectedItems) => {
      if(project.useDocument){
        val router = context.actorOf(SmallestMailboxPool(nrOfInstances = pekkoMailBoxPool, supervisorStrategy = strategy).props(
          routeeProps = Props(
            new DocumentActor(
              mappingContext.documentService,
              collectedItems
            )
          )
        ))

        (0 until(total, limit)).foreach { offset =>
          // Offsets step by limit, so total 250 and limit 100 give pages at 0, 100 and 200.
          documentIds(offset).foreach { documentId =>
            router ! DocumentActor.Do(documentId, completion, total, console)
          }
        }
      }

      // Blocks this actor's thread until the count reaches zero.
      completion.await()
      sender ! Done(collectedItems)
    }
  }

  private[this] def documentIds(offset: Int): Seq[String] = {
    // the last page holds only the remaining documents
    val size = if(offset + limit > total){
      // With total 250, limit 100 and offset 200, size is 100 - (300 - 250) = 50.
      limit - ((offset + limit) - total)
    } else limit

    mappingContext.documentService.allDocuments(project.id, offset, size).map(_.id)
  }

}

private[collector] object DocumentsActor {

  val name = "DocumentsActor"

  case class Do(collectedItems: CollectedItems)
  case class Done(collectedItems: CollectedItems)

}
