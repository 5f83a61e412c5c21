/*
 * Switches the shared Contexto into full-month mode by adding six return-type parameters, and
 * switches it back. The Contexto flag says the mode is on. The flag on the function records which
 * function turned it on, so each function must pair its propagar call with its own retirar call. A
 * nested function that finds the mode already on does nothing. Its later retirar is then also a
 * no-op, which leaves the outer function's mode in place.
 */
package es.solbetra.business.calculo.function;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.funcaogratificada.vlfuncao.TpTipoValorRetornoFGType;
import es.solbetra.business.calculo.function.mes.diastrabalhadosmes.TpRetornoDiasTrabalhadosType;
import es.solbetra.business.calculo.function.remuneracaobasica.TpRemuneracaoBasicaType;
import es.solbetra.business.calculo.function.salariominimo.TpRetornoSalarioMinimoType;
import es.solbetra.business.calculo.function.salariominimo.complemento.TpComplementoSalarioMinimoType;
import es.solbetra.business.calculo.function.util.Parametro;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.solbetra.business.calculo.function.valorlancado.valor.TpValorRetornoType;

/**
 * Propaga no Contexto os parâmetros que fazem as funções das verbas chamadas devolverem o valor
 * integral do mês (sem proporcionalidade aos dias trabalhados). Só quem propagou retira, de modo
 * que chamadas aninhadas com valor integral não desfazem a propagação de fora.
 */
public class ParametrosBaseIntegralPropagar {

	public static void propagarParametrosBaseIntegral(SrhAbstractFunction srhVlCodigoVDFunction) {
		Contexto contexto = srhVlCodigoVDFunction.getContexto();
		// The mode is already on from an outer function. This one adds nothing and does not mark
		// itself as owner, so its own retirar returns early.
		if (contexto.isSetouParametrosBaseComoIntegral()) {
			return;
		}
		// Both flags are set before the parameters are added. SrhAbstractFunction.parametro gives
		// these Contexto entries priority over the parameters in the function's signature.
		contexto.setSetouParametrosBaseComoIntegral(true);
		srhVlCodigoVDFunction.setPropagouParametrosBaseIntegral(true);
		contexto.addParametro(new Parametro(TpParamFuncaoCalculoType.TIPOREMUNERACAOBASICA.name(), TpRemuneracaoBasicaType.INTEGRALCHM));
		contexto.addParametro(new Parametro(TpParamFuncaoCalculoType.TIPOVALORRETORNO.name(), TpValorRetornoType.INTEGRAL));
		contexto.addParametro(new Parametro(TpParamFuncaoCalculoType.TIPORETORNOSALARIOMINIMO.name(), TpRetornoSalarioMinimoType.INTEGRAL));
		contexto.addParametro(new Parametro(TpParamFuncaoCalculoType.TIPOCOMPLEMENTOSALARIOMINIMO.name(), TpComplementoSalarioMinimoType.INTEGRALCHM));
		contexto.addParametro(new Parametro(TpParamFuncaoCalculoType.TIPOVALORRETORNOFG.name(), TpTipoValorRetornoFGType.INTEGRAL));
		contexto.addParametro(new Parametro(TpParamFuncaoCalculoType.TIPORETORNODIASTRABALHADOS.name(), TpRetornoDiasTrabalhadosType.INTEGRAL));
	}

	public static void retirarParametrosBaseIntegral(SrhAbstractFunction srhVlCodigoVDFunction) {
		// Only the owner removes. Example: outer A propagates and inner B skips; B's retirar
		// returns here, and A's later retirar clears all six.
		if (!srhVlCodigoVDFunction.isPropagouParametrosBaseIntegral()) {
			return;
		}
		Contexto contexto = srhVlCodigoVDFunction.getContexto();
		// These six names must match the six added in propagar. A name added but not removed here
		// would stay in the Contexto and affect later functions.
		contexto.removerParametro(TpParamFuncaoCalculoType.TIPOREMUNERACAOBASICA.name());
		contexto.removerParametro(TpParamFuncaoCalculoType.TIPOVALORRETORNO.name());
		contexto.removerParametro(TpParamFuncaoCalculoType.TIPORETORNOSALARIOMINIMO.name());
		contexto.removerParametro(TpParamFuncaoCalculoType.TIPOCOMPLEMENTOSALARIOMINIMO.name());
		contexto.removerParametro(TpParamFuncaoCalculoType.TIPOVALORRETORNOFG.name());
		contexto.removerParametro(TpParamFuncaoCalculoType.TIPORETORNODIASTRABALHADOS.name());
		// Clearing the Contexto flag lets the next function propagate again.
		contexto.setSetouParametrosBaseComoIntegral(false);
		srhVlCodigoVDFunction.setPropagouParametrosBaseIntegral(false);
	}
}
