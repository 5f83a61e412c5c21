/*
 * Computes one kind of employer contribution value: the gross social-security base of the regime
 * named by TIPOPREVIDENCIA times that kind's rate. calcular finds the regime's enrollment, builds
 * a fresh parameter set for the base function and may cap the base by TETOMAX. It then reads the
 * rate from the table in force and multiplies. The rate, not the value, becomes the reference;
 * construction requires CODAGRUPADOR and TIPOPREVIDENCIA.
 */
package es.solbetra.business.calculo.function.previdencia.patronal;

import es.solbetra.business.calculo.function.ParametroObrigatorioValidator;
import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.previdencia.TpBasePrevidenciaType;
import es.solbetra.business.calculo.function.previdencia.valorbase.SrhValorBasePrevidenciaFunction;
import es.solbetra.business.calculo.function.util.Matematica;
import es.solbetra.business.calculo.function.util.Parametro;
import es.solbetra.business.calculo.function.util.Parametros;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.solbetra.model.SrhPrevidenciaModel;
import es.solbetra.model.SrhPrevidenciaVigenciaModel;
import es.solbetra.types.TpPrevidenciaType;
import es.solbetra.types.tipocodigo.TpCodigoTipoPatronalPrevidenciaType;

import java.math.BigDecimal;
import java.util.List;

/**
 * Valor patronal de um tipo (principal, RAT x FAP, suplementar, taxa de administração): a base
 * bruta de previdência (VlBasePrevidencia com TipoBasePrevidencia=BRUTA) vezes a alíquota do tipo.
 * O parâmetro tetoMax limita a base (só para as previdências de codPrevidenciaValidarTetoMax,
 * quando informado).
 */
public class SrhVlPatronalTipoFunction extends SrhAbstractFunctionBigDecimal {

	private final Parametros parametros;
	private final List<MatriculaCalc> matriculas;
	private final TpCodigoTipoPatronalPrevidenciaType tipoPatronal;
	private final TpPrevidenciaType tipoPrevidencia;

	public SrhVlPatronalTipoFunction(String nome, Contexto contexto, Parametros parametros, List<MatriculaCalc> matriculas,
			TpCodigoTipoPatronalPrevidenciaType tipoPatronal) {
		super(nome, contexto);
		new ParametroObrigatorioValidator(nome, parametros,
				new TpParamFuncaoCalculoType[] { TpParamFuncaoCalculoType.CODAGRUPADOR, TpParamFuncaoCalculoType.TIPOPREVIDENCIA }).validar();
		this.parametros = parametros;
		this.matriculas = matriculas;
		this.tipoPatronal = tipoPatronal;
		this.tipoPrevidencia = parametros.getParametroPorNome(TpParamFuncaoCalculoType.TIPOPREVIDENCIA.name()).getAsTpPrevidencia();
	}

	@Override
	public BigDecimal calcular() {
		rc.appendRecuo();
		MatriculaCalc matricula = PatronalPrevidenciaUtil.matriculaDoRegime(matriculas, tipoPrevidencia);
		// With no enrollment in the regime, the method returns the current result field without
		// computing a base, a rate or a reference.
		if (matricula == null) {
			rc.append("Nenhuma matrícula no regime " + tipoPrevidencia);
			return bigDecimal;
		}
		// The base function gets its own parameter set, carrying over the grouping code and
		// regime. The base type is always BRUTA, whatever the caller passed.
		Parametros parametrosBase = new Parametros();
		parametrosBase.add(new Parametro(TpParamFuncaoCalculoType.CODAGRUPADOR.name(), parametros.getParametroPorNome(TpParamFuncaoCalculoType.CODAGRUPADOR.name()).getAsInteger()));
		parametrosBase.add(new Parametro(TpParamFuncaoCalculoType.TIPOPREVIDENCIA.name(), tipoPrevidencia));
		parametrosBase.add(new Parametro(TpParamFuncaoCalculoType.TIPOBASEPREVIDENCIA.name(), TpBasePrevidenciaType.BRUTA));
		// These optional parameters are copied only when the caller supplied them.
		copiar(parametrosBase, TpParamFuncaoCalculoType.CODAGRUPADORFERIAS);
		copiar(parametrosBase, TpParamFuncaoCalculoType.NAODEDUZIRVALORVERBA);
		SrhValorBasePrevidenciaFunction baseFunction = new SrhValorBasePrevidenciaFunction(getContexto(), parametrosBase, matriculas);
		BigDecimal base = calcularFuncao(baseFunction);
		// Capping comes before the zero check. A base of zero or less skips the rate lookup and
		// yields zero, with no reference set.
		base = limitarTetoMax(matricula, base);
		if (base.signum() <= 0) {
			rc.append("Base patronal zerada");
			bigDecimal = BigDecimal.ZERO;
			return bigDecimal;
		}
		SrhPrevidenciaVigenciaModel vigencia = PatronalPrevidenciaUtil.vigencia(getContexto(), matricula, tipoPrevidencia, getContexto().getCompetenciaCalculo());
		BigDecimal aliquota = PatronalPrevidenciaUtil.aliquota(vigencia, matricula, tipoPatronal);
		// The rate is a percentage: a base of 5000 with a rate of 22 gives 5000 x 0.22 = 1100,
		// subject to whatever rounding Matematica applies.
		bigDecimal = Matematica.multiplicar(base, Matematica.dividirPorCem(aliquota));
		rc.append("Patronal " + tipoPatronal + ": " + base + " x " + aliquota + "% = " + bigDecimal);
		setReferencia(aliquota.stripTrailingZeros().toPlainString());
		return bigDecimal;
	}

	/**
	 * Copies a caller parameter under the same name with its raw value; an absent parameter is
	 * left out of the destination.
	 */
	private void copiar(Parametros destino, TpParamFuncaoCalculoType tipo) {
		Parametro parametro = parametros.getParametroPorNome(tipo.name());
		if (parametro != null) {
			destino.add(new Parametro(tipo.name(), parametro.getValor()));
		}
	}

	/**
	 * Caps the base at TETOMAX, and without TETOMAX returns the base as is. When
	 * CODPREVIDENCIAVALIDARTETOMAX is given, the cap applies only if the person's social-security
	 * record matches a listed code, by its trimmed number or by its id as text (id 12 matches
	 * "12"). A person with no record is not capped; without the list, the cap applies to everyone.
	 * Example: teto 8000 turns a base of 9000 into 8000, while a base of exactly 8000 is kept.
	 */
	private BigDecimal limitarTetoMax(MatriculaCalc matricula, BigDecimal base) {
		Parametro tetoMax = parametros.getParametroPorNome(TpParamFuncaoCalculoType.TETOMAX.name());
		if (tetoMax == null) {
			return base;
		}
		BigDecimal teto = tetoMax.getAsBigDecimal();
		Parametro codigos = parametros.getParametroPorNome(TpParamFuncaoCalculoType.CODPREVIDENCIAVALIDARTETOMAX.name());
		if (codigos != null) {
			SrhPrevidenciaModel previdencia = matricula.getPessoaPublica().getPrevidencia();
			List<String> lista = codigos.getAsListString();
			boolean aplica = previdencia != null && ((previdencia.getNrPrevidencia() != null && lista.contains(previdencia.getNrPrevidencia().trim()))
					|| (previdencia.getIdPrevidencia() != null && lista.contains(previdencia.getIdPrevidencia().toString())));
			if (!aplica) {
				return base;
			}
		}
		if (base.compareTo(teto) > 0) {
			rc.append("Base limitada ao tetoMax: " + teto);
			return teto;
		}
		return base;
	}
}
