/*
 * Holds the collected creator names in a concurrent set, so duplicate names collapse.
 */
package com.nulabinc.backlog.b2b.mapping.domain

import java.util.concurrent.ConcurrentHashMap

case class CollectedItems(users: java.util.Set[String] = ConcurrentHashMap.newKeySet[String]())
