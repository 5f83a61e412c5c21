/*
 * Computes the bonus amount for the main matrícula and records the applied rate in a map shared
 * through the context. calcular first runs several early exits: sex filter, bonus absent,
 * acquired-right threshold and zero rate. Each of them returns zero. It then picks a base from
 * VALORBASEATS, defaulting to the agrupador total, and evaluates that base through a nested
 * function. The base may be prorated by days worked, and is then multiplied by the rate divided by
 * one hundred. Both proration paths call proporcional, and at most one of them runs, so the days
 * factor is applied once at most.
 */
package es.solbetra.business.calculo.function.ats.vlats;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.ats.AdicionalTempoServicoCalculo;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.cargo.valor.nivelinicial.VlNivelInicialCargoFunction;
import es.solbetra.business.calculo.function.mes.DiasCompetencia;
import es.solbetra.business.calculo.function.util.Matematica;
import es.solbetra.business.calculo.function.util.Parametro;
import es.solbetra.business.calculo.function.util.Parametros;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.solbetra.business.calculo.function.valorlancado.valor.TpValorRetornoType;
import es.solbetra.business.calculo.function.verba.vltotalagrupador.VlTotalAgrupadorFunction;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.types.TpValorBaseParaCalculoAdicionalTempoServico;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Valor do adicional por tempo de serviço: a base (total do agrupador, ou o salário inicial do
 * cargo, integral ou proporcional aos dias trabalhados) vezes a alíquota do ATS da matrícula.
 * Sexo restringe às matrículas desse sexo; DireitoAdquiridoAPartirDeAnos só paga com esse tempo.
 */
public class SrhVlAtsFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "VlAts";

	private final Parametros parametros;
	private final List<MatriculaCalc> matriculas;

	public SrhVlAtsFunction(Contexto contexto, Parametros parametros, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		this.parametros = parametros;
		this.matriculas = matriculas;
	}

	@Override
	public BigDecimal calcular() {
		rc.appendRecuo();
		// Preset to zero so every early return below yields zero without assigning it again.
		bigDecimal = BigDecimal.ZERO;
		String codigoAts = parametroObrigatorio(parametros, TpParamFuncaoCalculoType.CODATS).getAsString();
		// Read as optional here; it is required only once the base turns out to be the agrupador
		// total.
		Integer codAgrupador = parametroInteger(parametros, TpParamFuncaoCalculoType.CODAGRUPADOR);
		MatriculaCalc matricula = matriculaPrincipal(matriculas);
		Parametro sexo = parametros.getParametroPorNome(TpParamFuncaoCalculoType.SEXO.name());
		// When SEXO is given, a matrícula whose person has no individual record, or has a
		// different sex, is excluded. When SEXO is absent, nothing is filtered.
		if (sexo != null && (matricula.getPessoaPublica().getPessoaFisica() == null
				|| !sexo.getAsTpSexoType().equals(matricula.getPessoaPublica().getPessoaFisica().getTpSexo()))) {
			rc.append("Sexo da matrícula diferente do parâmetro");
			return bigDecimal;
		}
		AdicionalTempoServicoCalculo ats = new AdicionalTempoServicoCalculo(getContexto(), matricula, codigoAts);
		if (!ats.isPossuiAts()) {
			rc.append("Matrícula sem adicional por tempo de serviço " + codigoAts);
			return bigDecimal;
		}
		Integer direitoAdquirido = parametroInteger(parametros, TpParamFuncaoCalculoType.DIREITOADQUIRIDOAPARTIRDEANOS);
		// Example: with DIREITOADQUIRIDOAPARTIRDEANOS 10 and 9 accumulated years the result is
		// zero; at 10 years the calculation goes on.
		if (direitoAdquirido != null && ats.getAnosAcumulados() < direitoAdquirido) {
			rc.append("Tempo (" + ats.getAnosAcumulados() + " anos) menor que o do direito adquirido (" + direitoAdquirido + ")");
			return bigDecimal;
		}
		BigDecimal aliquota = ats.getAliquota();
		// signum is used because BigDecimal equals would treat 0 and 0.00 as different values.
		if (aliquota.signum() == 0) {
			rc.append("Alíquota ATS zero");
			return bigDecimal;
		}
		// AGRUPADOR is the base whenever VALORBASEATS is not supplied.
		TpValorBaseParaCalculoAdicionalTempoServico tipoBase = TpValorBaseParaCalculoAdicionalTempoServico.AGRUPADOR;
		Parametro parametroBase = parametros.getParametroPorNome(TpParamFuncaoCalculoType.VALORBASEATS.name());
		if (parametroBase != null) {
			tipoBase = parametroBase.getAsTpValorBaseParaCalculoAdicionalTempoServico();
		}
		BigDecimal base;
		if (TpValorBaseParaCalculoAdicionalTempoServico.AGRUPADOR.equals(tipoBase)) {
			if (codAgrupador == null) {
				// The agrupador base cannot be computed without a code, so CODAGRUPADOR is re-read
				// here as a required parameter.
				codAgrupador = parametroObrigatorio(parametros, TpParamFuncaoCalculoType.CODAGRUPADOR).getAsInteger();
			}
			// The nested function gets a fresh parameter set holding only CODAGRUPADOR, so none of
			// this call's other parameters reach it.
			Parametros parametrosAgrupador = new Parametros();
			parametrosAgrupador.add(new Parametro(TpParamFuncaoCalculoType.CODAGRUPADOR.name(), codAgrupador));
			// The agrupador total covers the whole matrículas list. The cargo base below uses only
			// the main matrícula.
			base = calcularFuncao(new VlTotalAgrupadorFunction(getContexto(), parametrosAgrupador, matriculas));
		} else {
			base = calcularFuncao(new VlNivelInicialCargoFunction(getContexto(), Arrays.asList(matricula)));
			if (TpValorBaseParaCalculoAdicionalTempoServico.SALARIOINICIALCARGOPROPORCIONAL.equals(tipoBase)) {
				base = proporcional(matricula, base);
			}
		}
		Parametro tipoRetorno = parametro(parametros, TpParamFuncaoCalculoType.TIPOVALORRETORNO);
		// A TIPOVALORRETORNO other than INTEGRAL prorates the base. This is skipped for the
		// proportional initial-salary base, which was already prorated above.
		if (tipoRetorno != null && !TpValorRetornoType.INTEGRAL.equals(tipoRetorno.getAsTipoValorRetorno())
				&& !TpValorBaseParaCalculoAdicionalTempoServico.SALARIOINICIALCARGOPROPORCIONAL.equals(tipoBase)) {
			base = proporcional(matricula, base);
		}
		// Example: base 3000 and rate 5 give 3000 x 0.05 = 150.
		bigDecimal = Matematica.multiplicar(base, Matematica.dividirPorCem(aliquota));
		rc.append("ATS: " + base + " x " + aliquota + "% = " + bigDecimal);
		// stripTrailingZeros makes a rate such as 5.00 appear as "5" in the reference.
		setReferencia(aliquota.stripTrailingZeros().toPlainString());
		// Reached only after a non-zero rate was applied; the early exits never touch the shared
		// map.
		registrarAliquotaAplicada(matricula, aliquota);
		return bigDecimal;
	}

	/**
	 * Scales a value by days worked over days in the calculation month. Example: 3000 with 15 of
	 * 30 days gives 3000 / 30 x 15 = 1500. The division runs before the multiplication, so the
	 * result follows whatever rounding Matematica.dividir applies to the quotient.
	 */
	private BigDecimal proporcional(MatriculaCalc matricula, BigDecimal valor) {
		int diasMes = DiasCompetencia.diasDoMes(getContexto(), getContexto().getCompetenciaCalculo());
		int diasTrabalhados = DiasCompetencia.diasTrabalhados(getContexto(), matricula, getContexto().getCompetenciaCalculo(), false);
		rc.append("Proporcional a " + diasTrabalhados + "/" + diasMes + " dias");
		return Matematica.multiplicar(Matematica.dividir(valor, new BigDecimal(diasMes)), new BigDecimal(diasTrabalhados));
	}

	/**
	 * Stores the rate in the context map, keyed by person id and then by verba number, and creates
	 * the inner map on first use for a person. A second call for the same person and verba
	 * overwrites the earlier rate. Nothing is stored when no verba is executing or when the
	 * context holds no map.
	 */
	private void registrarAliquotaAplicada(MatriculaCalc matricula, BigDecimal aliquota) {
		SrhVerbaModel verba = getVerbaEmExecucao();
		Map<Integer, Map<Integer, BigDecimal>> mapa = getContexto().getMapPessoaPublicaAliquotaAtsAplicadaPorVerba();
		if (verba == null || mapa == null) {
			return;
		}
		Map<Integer, BigDecimal> porVerba = mapa.get(matricula.getPessoaPublica().getIdPessoaPublica());
		if (porVerba == null) {
			porVerba = new HashMap<Integer, BigDecimal>();
			mapa.put(matricula.getPessoaPublica().getIdPessoaPublica(), porVerba);
		}
		porVerba.put(verba.getNrVerba(), aliquota);
	}
}
