/*
 * Checks that 250 records whose creators follow i % 120, from user0 to user119, yield 120 distinct
 * users, and that none are collected when documents are disabled.
 */
package com.nulabinc.backlog.b2b.mapping.collector

import org.junit.Assert.assertEquals
import org.junit.Test

class MappingCollectorTest {

  @Test(timeout = 60000)
  def collectsTheUsersOfEveryPage(): Unit = {
    val documents = (1 to 250).map(i => s"$i:user${i % 120}")
    assertEquals(120, MappingCollector.collect(documents, true).users.size)
    assertEquals(0, MappingCollector.collect(documents, false).users.size)
  }

}
