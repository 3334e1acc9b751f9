/*
 * Walks up to the nearest superclass declared with type arguments, takes the one at index and
 * calls its first public constructor with as many parameters as args. For MainActivity, index 1
 * with the root view yields ActivityMainBinding(root).
 */
package com.zaldavia.xlhs.util.base

import java.lang.reflect.ParameterizedType

/** Creates the presenter or binding that a screen or adapter names as a type argument. */
internal object TypeArguments {

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> create(owner: Any, index: Int, vararg args: Any): T {
        var type: Class<*> = owner.javaClass
        while (type.genericSuperclass !is ParameterizedType) type = type.superclass
        val argument = (type.genericSuperclass as ParameterizedType).actualTypeArguments[index] as Class<*>
        return argument.constructors.first { it.parameterCount == args.size }.newInstance(*args) as T
    }
}
