package me.hgj.jetpackmvvm.ext

import java.lang.reflect.ParameterizedType

/**
 * The class given as a type argument of this object's generic superclasses that extends [bound],
 * e.g. the ViewModel or the binding class of `MainActivity : BaseActivity<BaseViewModel, ActivityMainBinding>`.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Any.typeArgument(bound: Class<*>): Class<T> {
    var clazz: Class<*>? = javaClass
    while (clazz != null) {
        (clazz.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.forEach {
            if (it is Class<*> && bound.isAssignableFrom(it)) return it as Class<T>
        }
        clazz = clazz.superclass
    }
    throw IllegalStateException("${javaClass.name} names no ${bound.simpleName} type argument")
}
