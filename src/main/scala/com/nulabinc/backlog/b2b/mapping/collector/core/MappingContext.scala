/*
 * Carries the DocumentService that the collector actors read documents from.
 */
package com.nulabinc.backlog.b2b.mapping.collector.core

import com.nulabinc.backlog.migration.common.service.DocumentService

case class MappingContext(documentService: DocumentService)
