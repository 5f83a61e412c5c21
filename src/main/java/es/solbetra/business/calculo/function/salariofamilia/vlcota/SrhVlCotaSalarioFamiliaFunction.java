/*
 * Finds the salário-família quota per dependant. The remuneration is the agrupador total over all
 * registrations. When CodAgrupadorFerias is given, each registration's incident holiday items are
 * added to it. The quota then comes from the previdência validity record of the TipoPrevidencia
 * regime. The remuneration stays in a field after calcular so callers can read it.
 */
package es.solbetra.business.calculo.function.salariofamilia.vlcota;

import es.solbetra.business.calculo.function.ParametroObrigatorioValidator;
import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.previdencia.patronal.PatronalPrevidenciaUtil;
import es.solbetra.business.calculo.function.util.Parametro;
import es.solbetra.business.calculo.function.util.Parametros;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.solbetra.business.calculo.function.verba.itensferiasincidentes.SrhItensFeriasIncidentesFunction;
import es.solbetra.business.calculo.function.verba.itensferiasincidentes.SrhItensFeriasIncidentesFunctionFactory;
import es.solbetra.business.calculo.function.verba.vltotalagrupador.VlTotalAgrupadorFunction;
import es.solbetra.business.calculo.function.util.AcumulaItens;
import es.solbetra.model.SrhPrevidenciaVigenciaModel;
import es.solbetra.types.TpPrevidenciaType;

import java.math.BigDecimal;
import java.util.List;

/**
 * Valor da cota de salário-família: a da faixa da tabela de previdência vigente do regime em que
 * cai a remuneração (total do agrupador, mais os itens de férias do CodAgrupadorFerias).
 */
public class SrhVlCotaSalarioFamiliaFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "VlCotaSalarioFamilia";

	private final Parametros parametros;
	private final List<MatriculaCalc> matriculas;
	/**
	 * Stays zero until calcular runs, so getRemuneracao called earlier returns zero.
	 */
	private BigDecimal remuneracao = BigDecimal.ZERO;

	public SrhVlCotaSalarioFamiliaFunction(Contexto contexto, Parametros parametros, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		// Both mandatory parameters are checked when the function is built, before any calculation
		// takes place.
		new ParametroObrigatorioValidator(NOME_FUNCTION, parametros, TpParamFuncaoCalculoType.CODAGRUPADOR, TpParamFuncaoCalculoType.TIPOPREVIDENCIA).validar();
		this.parametros = parametros;
		this.matriculas = matriculas;
	}

	@Override
	public BigDecimal calcular() {
		rc.appendRecuo();
		// The parameters are dereferenced directly, relying on the constructor's check that both
		// are present.
		Integer codAgrupador = parametros.getParametroPorNome(TpParamFuncaoCalculoType.CODAGRUPADOR.name()).getAsInteger();
		TpPrevidenciaType tipoPrevidencia = parametros.getParametroPorNome(TpParamFuncaoCalculoType.TIPOPREVIDENCIA.name()).getAsTpPrevidencia();
		// The agrupador function gets a fresh parameter set holding only CodAgrupador, so this
		// signature's other parameters do not reach it.
		Parametros parametrosAgrupador = new Parametros();
		parametrosAgrupador.add(new Parametro(TpParamFuncaoCalculoType.CODAGRUPADOR.name(), codAgrupador));
		remuneracao = calcularFuncao(new VlTotalAgrupadorFunction(getContexto(), parametrosAgrupador, matriculas));
		Integer codAgrupadorFerias = parametroInteger(parametros, TpParamFuncaoCalculoType.CODAGRUPADORFERIAS);
		if (codAgrupadorFerias != null) {
			for (MatriculaCalc matricula : matriculas) {
				SrhItensFeriasIncidentesFunction feriasFunction = new SrhItensFeriasIncidentesFunctionFactory(getContexto())
						.comParametro(new Parametro(TpParamFuncaoCalculoType.CODAGRUPADOR.name(), codAgrupadorFerias)).instanciar(matricula);
				// The holiday function runs directly rather than through calcularFuncao. Its
				// indentation base is therefore copied before it runs, and its summary is appended
				// after.
				feriasFunction.setRecuoBase(rc.getRecuoBase());
				AcumulaItens acumula = new AcumulaItens();
				// With an agrupador total of 3000 and holiday items of 500 and 200, the
				// remuneration becomes 3700.
				remuneracao = remuneracao.add(acumula.calcular(feriasFunction.calcular()));
				rc.append(feriasFunction);
			}
		}
		// With no validity record for the regime the quota is zero, and the salário-família
		// function then pays nothing.
		SrhPrevidenciaVigenciaModel vigencia = PatronalPrevidenciaUtil.vigencia(getContexto(), matriculas, tipoPrevidencia);
		if (vigencia == null) {
			rc.append("Sem tabela de previdência vigente");
			bigDecimal = BigDecimal.ZERO;
			return bigDecimal;
		}
		bigDecimal = vigencia.getValorCotaSalarioFamiliaPorValorBase(remuneracao);
		rc.append("Cota de salário-família para a remuneração " + remuneracao + ": " + bigDecimal);
		return bigDecimal;
	}

	public BigDecimal getRemuneracao() {
		return remuneracao;
	}
}
