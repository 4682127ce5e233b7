// Stand-in for the server's document API, for one project: each record is "id:createdUser".
package com.nulabinc.backlog.migration.common.service

case class BacklogDocument(id: String, createdUser: String)

class DocumentService(records: Seq[String]) {

  private[this] val documents = records.map(_.split(":", 2)).map(r => BacklogDocument(r(0), r(1)))

  def countDocuments(projectId: Long): Int = documents.size

  def allDocuments(projectId: Long, offset: Int, count: Int): Seq[BacklogDocument] = documents.slice(offset, offset + count)

  def document(documentId: String): BacklogDocument = documents.find(_.id == documentId).get

}
