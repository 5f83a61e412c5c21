/*
 * Sums the listed verbas from the termination calculation with the highest id of each
 * registration, adding the results across registrations. Registrations without such a calculation
 * or without items add nothing.
 */
package es.solbetra.business.calculo.function.item.vlitemcalculorescisao;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametros;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.calculo.SrhItemCalculoModel;
import es.solbetra.types.TpCalculoType;
import java.math.BigDecimal;
import java.util.List;

/**
 * Valor de uma verba no cálculo de rescisão da matrícula (o último feito), usado na rescisão
 * complementar.
 */
public class SrhVlItemCalculoRescisaoFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "VlItemCalculoRescisao";

	private Parametros parametros;
	private List<MatriculaCalc> matriculas;

	public SrhVlItemCalculoRescisaoFunction(Contexto contexto, Parametros parametros, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		this.parametros = parametros;
		this.matriculas = matriculas;
	}

	@Override
	public BigDecimal calcular() {
		rc.appendRecuo();
		List<Integer> verbas = parametroObrigatorio(parametros, TpParamFuncaoCalculoType.CODIGOVD).getAsListInteger();
		for (MatriculaCalc matricula : matriculas) {
			SrhCalculoModel rescisao = null;
			for (SrhCalculoModel calculo : getContexto().getCalculos().getCalculos(matricula.getPessoaPublica().getIdPessoaPublica(), TpCalculoType.RESCISAO)) {
				// This keeps the calculation with the greatest id, so ids 7, 12 and 9 select 12. A
				// calculation with a null id never displaces the current pick, and a pick with a
				// null id is never displaced.
				if (rescisao == null || (calculo.getIdCalculo() != null && rescisao.getIdCalculo() != null && calculo.getIdCalculo() > rescisao.getIdCalculo())) {
					rescisao = calculo;
				}
			}
			// A missing termination or item list skips this registration instead of failing.
			if (rescisao == null || rescisao.getItens() == null) {
				continue;
			}
			for (SrhItemCalculoModel item : rescisao.getItens()) {
				// Items without a verba or a value are ignored, and every item of a listed verba
				// is added, duplicates included.
				if (item.getVerba() != null && verbas.contains(item.getVerba().getNrVerba()) && item.getValor() != null) {
					bigDecimal = bigDecimal.add(item.getValor());
				}
			}
		}
		rc.append("Verbas " + verbas + " na rescisão: " + bigDecimal);
		return bigDecimal;
	}
}
