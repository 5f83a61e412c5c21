/*
 * Computes the employee previdência rate for the regime named in the parameters. calcular picks
 * that regime's registration and runs the base-of-rate function with the same agrupador, the same
 * regime and every other received parameter. It then looks up the table valid in the calculation
 * competency and maps the base to a rate through aliquotaDaBase. The rate is logged, stored as
 * reference text and emitted as an item of the ALIQUOTAPREVIDENCIA type. aliquotaDaBase is static
 * and takes any table, registration and base.
 */
package es.solbetra.business.calculo.function.previdencia.aliquota;

import es.solbetra.business.calculo.function.ParametroObrigatorioValidator;
import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.previdencia.patronal.PatronalPrevidenciaUtil;
import es.solbetra.business.calculo.function.previdencia.vlbasealiquota.SrhVlBaseAliquotaPrevidenciaFunction;
import es.solbetra.business.calculo.function.previdencia.vlbasealiquota.SrhVlBaseAliquotaPrevidenciaFunctionFactory;
import es.solbetra.business.calculo.function.util.Parametro;
import es.solbetra.business.calculo.function.util.Parametros;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.solbetra.model.SrhPrevidenciaVigenciaModel;
import es.solbetra.types.TpPrevidenciaType;
import es.solbetra.types.funcao.TpFunctionPrevidenciaType;

import java.math.BigDecimal;
import java.util.List;

/**
 * Alíquota de previdência do segurado: a da faixa da tabela vigente em que cai a base de alíquota
 * (base incidente limitada ao teto); aposentados e pensionistas usam as faixas próprias quando a
 * tabela as tem.
 */
public class SrhAliquotaPrevidenciaFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "AliquotaPrevidencia";

	private final Parametros parametros;
	private final List<MatriculaCalc> matriculas;
	private final Integer codAgrupador;
	private final TpPrevidenciaType tipoPrevidencia;

	public SrhAliquotaPrevidenciaFunction(Contexto contexto, Parametros parametros, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		// The validator is run on CODAGRUPADOR and TIPOPREVIDENCIA before either one is read into
		// its field below.
		new ParametroObrigatorioValidator(TpFunctionPrevidenciaType.ALIQUOTAPREVIDENCIA.getAssinaturaParcial(), parametros,
				new TpParamFuncaoCalculoType[] { TpParamFuncaoCalculoType.CODAGRUPADOR, TpParamFuncaoCalculoType.TIPOPREVIDENCIA }).validar();
		this.parametros = parametros;
		this.matriculas = matriculas;
		this.codAgrupador = parametros.getParametroPorNome(TpParamFuncaoCalculoType.CODAGRUPADOR.name()).getAsInteger();
		this.tipoPrevidencia = parametros.getParametroPorNome(TpParamFuncaoCalculoType.TIPOPREVIDENCIA.name()).getAsTpPrevidencia();
	}

	@Override
	public BigDecimal calcular() {
		rc.appendRecuo();
		MatriculaCalc matricula = PatronalPrevidenciaUtil.matriculaDoRegime(matriculas, tipoPrevidencia);
		// With no registration in the regime, nothing is computed, no reference is set and no item
		// is generated.
		if (matricula == null) {
			rc.append("Nenhuma matrícula no regime " + tipoPrevidencia);
			return bigDecimal;
		}
		Parametros adicionais = new Parametros();
		// Parameters other than the two consumed here are forwarded unchanged, with names compared
		// ignoring case, so the base function receives whatever else the formula supplied.
		for (Parametro parametro : parametros.getParametros()) {
			if (!parametro.getNome().equalsIgnoreCase(TpParamFuncaoCalculoType.CODAGRUPADOR.name())
					&& !parametro.getNome().equalsIgnoreCase(TpParamFuncaoCalculoType.TIPOPREVIDENCIA.name())) {
				adicionais.add(parametro);
			}
		}
		// The agrupador and regime are re-added as fresh parameters, which is why they were
		// filtered out above. Without that filter the base function would receive each of them
		// twice.
		SrhVlBaseAliquotaPrevidenciaFunction baseFunction = new SrhVlBaseAliquotaPrevidenciaFunctionFactory(getContexto())
				.comParametro(new Parametro(TpParamFuncaoCalculoType.CODAGRUPADOR.name(), codAgrupador))
				.comParametro(new Parametro(TpParamFuncaoCalculoType.TIPOPREVIDENCIA.name(), tipoPrevidencia))
				.comParametros(adicionais).instanciar(matriculas);
		BigDecimal base = calcularFuncao(baseFunction);
		// matriculaDoRegime only returns registrations whose previdência is set, so this chain
		// reaches the table lookup. The table itself can still be null, and aliquotaDaBase turns
		// that into 0.
		SrhPrevidenciaVigenciaModel vigencia = matricula.getPessoaPublica().getPrevidencia().getTabelaVigenteEm(getContexto().getCompetenciaCalculo());
		bigDecimal = aliquotaDaBase(vigencia, matricula, base);
		rc.append("Alíquota previdência para a base " + base + ": " + bigDecimal + "%");
		// stripTrailingZeros plus toPlainString gives short reference text. For example, 11.00
		// becomes "11" and 7.50 becomes "7.5", and 10.00 gives "10" instead of the exponent form
		// 1E+1.
		setReferencia(bigDecimal.stripTrailingZeros().toPlainString());
		gerarItemFuncao(TpFunctionPrevidenciaType.ALIQUOTAPREVIDENCIA, bigDecimal);
		return bigDecimal;
	}

	/**
	 * Alíquota da faixa em que cai a base (0 sem tabela ou sem faixas).
	 */
	public static BigDecimal aliquotaDaBase(SrhPrevidenciaVigenciaModel vigencia, MatriculaCalc matricula, BigDecimal base) {
		if (vigencia == null || base == null) {
			return BigDecimal.ZERO;
		}
		// Retirees and pensioners first try the table's own bands for them, then a positive flat
		// inactive rate. If neither applies, they fall through to the general bands. For example,
		// a pensioner with no dedicated band and an inactive rate of 0 gets the general band rate.
		if (matricula != null && (matricula.isAposentado() || matricula.isPensionista())) {
			BigDecimal aliquota = vigencia.obterAliquotaAposentadoPensionistaPorValorBase(base);
			if (aliquota != null) {
				return aliquota;
			}
			if (vigencia.getVlAliquotaInativos() != null && vigencia.getVlAliquotaInativos().signum() > 0) {
				return vigencia.getVlAliquotaInativos();
			}
		}
		// A table without bands yields 0 without querying the band lookup. A base that the lookup
		// cannot place also ends as 0.
		if (vigencia.getPrevidenciaFaixaCollection() == null || vigencia.getPrevidenciaFaixaCollection().isEmpty()) {
			return BigDecimal.ZERO;
		}
		BigDecimal aliquota = vigencia.getAliquotaPrevidenciaPorBase(base);
		return aliquota == null ? BigDecimal.ZERO : aliquota;
	}
}
