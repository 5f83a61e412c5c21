package es.solbetra.business.calculo.function.verba.vlcodigo;

import es.brucutu.business.ExceptionBusiness;
import es.solbetra.business.calculo.function.PegarMatriculaCalcEfeticoOuAgentePoliticoOuComissionado;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametro;
import es.solbetra.business.calculo.function.util.Parametros;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.solbetra.business.calculo.function.valorlancado.valor.TpValorRetornoType;
import es.solbetra.types.TpSimNaoType;
import java.util.List;

/**
 * Escolhe a implementação de VlCodigoVD pelas matrículas: agente político, comissionado ou
 * conselheiro com um efetivo (ACE) ou com dois efetivos (ACEfetivoEfetivo); senão a da matrícula
 * (a principal da combinação).
 */
final class SrhVlCodigoVDFunctionSelecao {

	private SrhVlCodigoVDFunctionSelecao() {
	}

	static SrhVlCodigoVDFunction instanciar(Contexto contexto, Parametros parametros, List<MatriculaCalc> matriculas) {
		// CODIGOVD is looked up by the enum constant's name, while the error message shows its
		// display name.
		Parametro codigos = parametros.getParametroPorNome(TpParamFuncaoCalculoType.CODIGOVD.name());
		if (codigos == null) {
			// Fails at once with a business exception naming the missing parameter.
			throw new ExceptionBusiness("O parâmetro [" + TpParamFuncaoCalculoType.CODIGOVD.getNome() + "] é obrigatório na função [VlCodigoVD].");
		}
		List<Integer> listaCodigoVD = codigos.getAsListInteger();
		Parametro totalPorPessoaFisica = parametros.getParametroPorNome(TpParamFuncaoCalculoType.TOTALPORPESSOAFISICA.name());
		// An absent TOTALPORPESSOAFISICA means NAO.
		TpSimNaoType porPessoaFisica = totalPorPessoaFisica == null ? TpSimNaoType.NAO : totalPorPessoaFisica.getAsTpSimNao();
		// A TIPOVALORRETORNO already in the context takes priority over the function's own
		// parameter; with neither, the return type is null.
		Parametro tipoValorRetornoParametro = contexto.getParametro(TpParamFuncaoCalculoType.TIPOVALORRETORNO.name());
		if (tipoValorRetornoParametro == null) {
			tipoValorRetornoParametro = parametros.getParametroPorNome(TpParamFuncaoCalculoType.TIPOVALORRETORNO.name());
		}
		TpValorRetornoType tipoValorRetorno = tipoValorRetornoParametro == null ? null : tipoValorRetornoParametro.getAsTipoValorRetorno();
		// A single matrícula skips this block and goes to the per-matrícula function; an empty
		// list makes get(0) throw.
		if (matriculas.size() > 1) {
			PegarMatriculaCalcEfeticoOuAgentePoliticoOuComissionado ace = new PegarMatriculaCalcEfeticoOuAgentePoliticoOuComissionado(matriculas);
			MatriculaCalc ac = ace.getAgentePoliticoOuComissionadoOuConselheiro();
			if (ac != null && ace.getEfetivos().size() == 1) {
				return new SrhVlCodigoVDACEFunction(contexto, ac, ace.getEfetivo(), listaCodigoVD, tipoValorRetorno);
			}
			if (ac != null && ace.getEfetivos().size() == 2) {
				return new SrhVlCodigoVDACEfetivoEfetivoFunction(contexto, ac, ace.getEfetivos(), listaCodigoVD, tipoValorRetorno);
			}
			// An agente político, comissionado or conselheiro with zero efetivos, or more than
			// two, is computed alone and the efetivos are ignored.
			if (ac != null) {
				return new SrhVlCodigoVDMatriculaFunction(contexto, ac, listaCodigoVD, porPessoaFisica, tipoValorRetorno);
			}
		}
		// Also reached with several matrículas when none is an agente político, comissionado or
		// conselheiro; the first in list order is used.
		return new SrhVlCodigoVDMatriculaFunction(contexto, matriculas.get(0), listaCodigoVD, porPessoaFisica, tipoValorRetorno);
	}
}
