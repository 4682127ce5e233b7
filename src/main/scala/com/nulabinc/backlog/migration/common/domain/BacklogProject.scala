/*
 * Holds a project id and a documents flag, and MappingCollector always passes id 1.
 */
package com.nulabinc.backlog.migration.common.domain

case class BacklogProject(id: Long, useDocument: Boolean)
