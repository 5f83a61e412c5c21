/*
 * Chooses and builds the previdência discount function for the matrículas in calculation, using
 * parameters extracted from the function signature. It validates and reads CODAGRUPADOR and
 * TIPOPREVIDENCIA, and forwards every other parameter as extra base parameters. A single matrícula
 * that is neither retired nor a pensioner gets the proportional per-matrícula function. Every
 * other list, including an empty one, goes to the combined-matrículas function.
 */
package es.solbetra.business.calculo.function.previdencia.vldesconto;

import es.solbetra.business.calculo.function.SrhAbstractFunction;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;

import java.util.List;
import es.solbetra.business.calculo.function.ParametroObrigatorioValidator;
import es.solbetra.business.calculo.function.util.Parametro;
import es.solbetra.business.calculo.function.util.Parametros;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.solbetra.types.TpPrevidenciaType;
import es.solbetra.types.funcao.TpFunctionPrevidenciaType;

public class VlDescontoPrevidenciFactory {

	private Contexto contexto;
	private AssinaturaFunction assinatura;

	public VlDescontoPrevidenciFactory(Contexto contexto, AssinaturaFunction assinatura) {
		this.contexto = contexto;
		this.assinatura = assinatura;
	}

	public SrhAbstractFunction instanciar(List<MatriculaCalc> matriculas) {
		// Uma matrícula ativa: desconto proporcional da matrícula (com o rateio entre as matrículas
		// da pessoa física). Combinação de matrículas, aposentado ou pensionista: desconto sobre a
		// base de VlBasePrevidencia, que trata a combinação e o teto dos inativos.
		Parametros parametros = assinatura.extrairParametros();
		// Validation must run before the lookups below, which call getAsInteger and
		// getAsTpPrevidencia directly on the returned parameter and would otherwise dereference
		// null.
		new ParametroObrigatorioValidator(TpFunctionPrevidenciaType.VLDESCONTOPREVIDENCIA.getAssinaturaParcial(), parametros,
				new TpParamFuncaoCalculoType[] { TpParamFuncaoCalculoType.CODAGRUPADOR, TpParamFuncaoCalculoType.TIPOPREVIDENCIA }).validar();
		Integer codAgrupador = parametros.getParametroPorNome(TpParamFuncaoCalculoType.CODAGRUPADOR.name()).getAsInteger();
		TpPrevidenciaType tipoPrevidencia = parametros.getParametroPorNome(TpParamFuncaoCalculoType.TIPOPREVIDENCIA.name()).getAsTpPrevidencia();
		Parametros adicionais = new Parametros();
		for (Parametro parametro : parametros.getParametros()) {
			// Names are compared ignoring case, so the two mandatory parameters are kept out of
			// the extras whatever their spelling.
			if (!parametro.getNome().equalsIgnoreCase(TpParamFuncaoCalculoType.CODAGRUPADOR.name())
					&& !parametro.getNome().equalsIgnoreCase(TpParamFuncaoCalculoType.TIPOPREVIDENCIA.name())) {
				adicionais.add(parametro);
			}
		}
		// An empty list fails the size check and goes to the combined function.
		if (matriculas.size() == 1 && !matriculas.get(0).isAposentado() && !matriculas.get(0).isPensionista()) {
			return new SrhVlDescontoPrevidenciaProporcionalMatriculaFunction(contexto, matriculas.get(0), codAgrupador, tipoPrevidencia, adicionais);
		}
		return new SrhVlDescontoPrevidenciaMatriculasFunction(contexto, matriculas, codAgrupador, tipoPrevidencia, adicionais);
	}
}
