/*
 * Returns the complementary-pension contribution rate of a single enrollment's person for the
 * period, as a percentage. The scheme type from the RPC parameter picks the lookup in
 * PrevidenciaComplementarUtil, and the rate is also the reference.
 */
package es.solbetra.business.calculo.function.previdencia.rpc;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametros;

import java.math.BigDecimal;
import java.util.List;
import es.solbetra.types.funcao.TpFunctionPrevidenciaComplementarType;
import es.solbetra.business.calculo.function.util.Matematica;
import es.brucutu.business.ExceptionBusiness;
import es.solbetra.types.rpc.TpPrevidenciaComplementarType;

public class SrhAliquotaPrevidenciaComplementarFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "AliquotaPrevidenciaComplementar";

	private Parametros parametros;
	private List<MatriculaCalc> matriculas;

	public SrhAliquotaPrevidenciaComplementarFunction(Contexto contexto, Parametros parametros, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		this.parametros = parametros;
		this.matriculas = matriculas;
	}

	@Override
	public BigDecimal calcular() {
		// Alíquota de contribuição do participante na competência (solicitação de RPC vigente).
		if (matriculas.size() != 1) {
			// Any count other than one fails, an empty list included.
			throw new ExceptionBusiness("A Função AliquotaPrevidenciaComplementar não suporta mais que 1 matrícula.");
		}
		rc.appendRecuo();
		// A null type, which results when RPC is absent, selects the lookup over the person's RPC
		// requests.
		TpPrevidenciaComplementarType tipo = PrevidenciaComplementarUtil.tipoRpc(parametros);
		bigDecimal = PrevidenciaComplementarUtil.aliquota(getContexto(), matriculas.get(0).getPessoaPublica(), tipo);
		rc.append("Alíquota previdência complementar: " + bigDecimal + "%");
		// For example, a rate of 8.50 gives the reference "8.5".
		setReferencia(bigDecimal.stripTrailingZeros().toPlainString());
		// The rate is also recorded as an item under ALIQUOTAPREVIDENCIACOMPLEMENTAR.
		gerarItemFuncao(TpFunctionPrevidenciaComplementarType.ALIQUOTAPREVIDENCIACOMPLEMENTAR, bigDecimal);
		return bigDecimal;
	}
}
