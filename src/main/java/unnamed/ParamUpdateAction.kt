/*
 * Animates a parameter toward value using the target's state, range and curve, with target cast to
 * ParamSourceA for type 0 and to ParamSourceB otherwise.
 */
package unnamed

class ParamUpdateAction(
    private val type:Int,
    private val target: Any
){
    suspend fun run(value:Float) {
        if (type==0)(target as ParamSourceA).paramState.let{animateParam(it.getState(),value,it.range(),it.curve())}
        else (target as ParamSourceB).paramState.let{animateParam(it.getState(),value,it.range(),it.curve())}
    }
}
