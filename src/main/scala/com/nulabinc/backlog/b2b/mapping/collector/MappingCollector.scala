/*
 * Gathers the set of users who created documents by starting a short-lived actor system. It wraps
 * the given records in a DocumentService inside a MappingContext and starts a DocumentsActor for
 * project 1. It then asks that actor with an empty CollectedItems and blocks until a Done reply
 * arrives. The system is terminated in the finally block whether the ask succeeds or fails.
 */
package com.nulabinc.backlog.b2b.mapping.collector

import com.nulabinc.backlog.b2b.mapping.collector.actor.DocumentsActor
import com.nulabinc.backlog.b2b.mapping.collector.core.MappingContext
import com.nulabinc.backlog.b2b.mapping.domain.CollectedItems
import com.nulabinc.backlog.migration.common.domain.BacklogProject
import com.nulabinc.backlog.migration.common.service.DocumentService
import monix.execution.Scheduler.Implicits.global
import org.apache.pekko.actor.{ActorSystem, Props}
import org.apache.pekko.pattern.ask

import scala.concurrent.Await
import scala.concurrent.duration._

object MappingCollector {

  def collect(documents: Seq[String], useDocument: Boolean): CollectedItems = {
    val system = ActorSystem()
    val actor = system.actorOf(Props(new DocumentsActor(MappingContext(new DocumentService(documents)), BacklogProject(1, useDocument))), DocumentsActor.name)
    // The ask times out after one hour, and Await itself waits without limit, so that hour is the
    // only bound on the call.
    try Await.result(actor.ask(DocumentsActor.Do(CollectedItems()))(1.hour).mapTo[DocumentsActor.Done], Duration.Inf).collectedItems
    finally system.terminate()
  }

  /**
   * The arguments are used as the records, and documents are enabled only when at least one
   * argument is given.
   */
  def main(args: Array[String]): Unit = println(collect(args, args.nonEmpty).users)

}
