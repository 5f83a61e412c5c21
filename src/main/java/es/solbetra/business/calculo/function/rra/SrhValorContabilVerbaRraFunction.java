/*
 * Sums the RRA accounting values for one registration whose alternative verba number equals the
 * mandatory NRVERBA parameter. Items come from a context map keyed by the public-person id. A
 * missing map, a missing entry or no matching item all give zero.
 */
package es.solbetra.business.calculo.function.rra;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;

import java.math.BigDecimal;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import java.util.List;
import java.util.Map;
import es.solbetra.business.calculo.vo.ItemCalculoRraVO;

public class SrhValorContabilVerbaRraFunction extends SrhAbstractFunctionBigDecimal {

	public static final String NOME_UPPER = "VALORCONTABILVERBARRA";
	private static final String NOME_FUNCTION = "ValorContabilVerbaRra";

	private MatriculaCalc matricula;
	private AssinaturaFunction assinatura;

	public SrhValorContabilVerbaRraFunction(Contexto contexto, MatriculaCalc matricula, AssinaturaFunction assinatura) {
		super(NOME_FUNCTION, contexto);
		this.matricula = matricula;
		this.assinatura = assinatura;
	}

	@Override
	public BigDecimal calcular() {
		// Valor contábil de RRA (rendimentos recebidos acumuladamente) lançado para a matrícula na
		// rubrica (verba alternativa) de número nrVerba.
		rc.appendRecuo();
		// Starting at zero keeps the result at zero when nothing matches or the list is absent.
		bigDecimal = BigDecimal.ZERO;
		Integer nrVerba = parametroObrigatorio(assinatura.extrairParametros(), TpParamFuncaoCalculoType.NRVERBA).getAsInteger();
		Map<Integer, List<ItemCalculoRraVO>> mapa = getContexto().getMapItensCalculoRraPorIdPessoaPublica();
		List<ItemCalculoRraVO> itens = mapa == null ? null : mapa.get(matricula.getPessoaPublica().getIdPessoaPublica());
		if (itens != null) {
			for (ItemCalculoRraVO item : itens) {
				// Items with a null value or no alternative verba are skipped. equals on the boxed
				// nrVerba compares by value, so large verba numbers still match.
				if (item.getValor() != null && item.getVerbaAlternativa() != null && nrVerba.equals(item.getVerbaAlternativa().getNrVerbaAlternativa())) {
					bigDecimal = bigDecimal.add(item.getValor());
				}
			}
		}
		rc.append("Valor RRA da verba " + nrVerba + ": " + bigDecimal);
		return bigDecimal;
	}
}
