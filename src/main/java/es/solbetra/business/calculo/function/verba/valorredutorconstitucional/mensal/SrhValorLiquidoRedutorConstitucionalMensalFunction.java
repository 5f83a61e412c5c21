/*
 * Computes how far a person's vantagens exceed the constitutional ceiling held in the context. It
 * starts from SrhValorTotalVantagensMensalFunction over the given matrículas. It then adds the
 * vantagem items of the same people's other calculations in the same competência whose type is
 * listed in TIPOCALCULO. Finally it subtracts the ceiling and floors the result at zero.
 */
package es.solbetra.business.calculo.function.verba.valorredutorconstitucional.mensal;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametros;

import java.math.BigDecimal;
import java.util.List;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.solbetra.business.calculo.function.verba.vltotalvantagens.mensal.SrhValorTotalVantagensMensalFunction;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.calculo.SrhItemCalculoModel;
import es.solbetra.types.TpCalculoType;
import java.util.ArrayList;

public class SrhValorLiquidoRedutorConstitucionalMensalFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "ValorLiquidoRedutorConstitucional";

	private Parametros parametros;
	private List<MatriculaCalc> matriculas;

	public SrhValorLiquidoRedutorConstitucionalMensalFunction(Contexto contexto, Parametros parametros, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		this.parametros = parametros;
		this.matriculas = matriculas;
	}

	@Override
	public BigDecimal calcular() {
		// excedente ao teto remuneratório constitucional: as vantagens da pessoa em todas as
		// matrículas no cálculo e nos cálculos já feitos na competência dos tipos informados, menos o
		// teto
		rc.appendRecuo();
		// Without a redutor or a ceiling value, the inherited accumulator is returned unchanged.
		if (getContexto().getRedutorConstitucional() == null || getContexto().getRedutorConstitucional().getVlTeto() == null) {
			rc.append("Sem teto constitucional");
			return bigDecimal;
		}
		BigDecimal teto = getContexto().getRedutorConstitucional().getVlTeto();
		BigDecimal vantagens = calcularFuncao(new SrhValorTotalVantagensMensalFunction(getContexto(), matriculas));
		// Optional parameter; when it is absent the list is empty, contem never matches, and only
		// the current calculation's vantagens count.
		List<String> tipos = parametro(parametros, TpParamFuncaoCalculoType.TIPOCALCULO) == null ? new ArrayList<String>()
				: parametro(parametros, TpParamFuncaoCalculoType.TIPOCALCULO).getAsListString();
		SrhCompetenciaModel competencia = getContexto().getCompetenciaCalculo();
		for (MatriculaCalc matricula : matriculas) {
			for (SrhCalculoModel calculo : getContexto().getCalculos().getCalculos(matricula.getPessoaPublica().getIdPessoaPublica(), null)) {
				// Skips calculations without a type, of the type being computed now (its vantagens
				// already come from the function above), of unlisted types, of another
				// competência, or without items. The null-type check must come first because
				// contem reads the type's name.
				if (calculo.getTpCalculo() == null || calculo.getTpCalculo().equals(getContexto().getTpCalculo()) || !contem(tipos, calculo.getTpCalculo())
						|| calculo.getCompetencia() == null || !calculo.getCompetencia().isEquals(competencia) || calculo.getItens() == null) {
					continue;
				}
				for (SrhItemCalculoModel item : calculo.getItens()) {
					// Items with a null value are skipped; each other vantagem item adds its value
					// as it is.
					if (item.getVerba().isVantagem() && item.getValor() != null) {
						vantagens = vantagens.add(item.getValor());
					}
				}
			}
		}
		BigDecimal excedente = vantagens.subtract(teto);
		// E.g. vantagens of 30000 with a ceiling of 25000 give 5000; vantagens of 20000 give
		// -5000, which is returned as zero.
		bigDecimal = excedente.signum() > 0 ? excedente : BigDecimal.ZERO;
		rc.append("Vantagens " + vantagens + " - teto " + teto + " = " + bigDecimal);
		return bigDecimal;
	}

	/**
	 * Matches the enum constant name against the listed names, ignoring case, so "mensal" matches
	 * MENSAL.
	 */
	private boolean contem(List<String> tipos, TpCalculoType tipo) {
		for (String nome : tipos) {
			if (nome.equalsIgnoreCase(tipo.name())) {
				return true;
			}
		}
		return false;
	}
}
