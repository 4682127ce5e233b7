/*
 * Handles one document per Do message by looking up its creator through DocumentService and adding
 * that name to the shared CollectedItems set. It then counts down the latch and reports progress
 * to the console callback.
 */
package com.nulabinc.backlog.b2b.mapping.collector.actor

import java.util.concurrent.CountDownLatch

import com.nulabinc.backlog.b2b.mapping.domain.CollectedItems
import com.nulabinc.backlog.migration.common.service.DocumentService
import org.apache.pekko.actor.Actor

private[collector] class DocumentActor(documentService: DocumentService, collectedItems: CollectedItems) extends Actor {

  import DocumentActor._

  def receive: Receive = {
    case Do(documentId, completion, total, console) =>
      collectedItems.users.add(documentService.document(documentId).createdUser)
      completion.countDown()
      // The done count is total minus the latch's remaining count, so with total 250 and 249 left
      // it reports 1/250.
      console((total - completion.getCount).toInt, total)
  }

}

private[collector] object DocumentActor {

  case class Do(documentId: String, completion: CountDownLatch, total: Int, console: (Int, Int) => Unit)

}
