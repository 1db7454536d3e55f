/*
 * Declares an empty interface with no members.
 */
package com.if1001.shuixibao.feature.home.custom.style.comment

interface IView
