/*
 * Totals the verbas that incide on an agrupador for each matrícula, optionally only for matrículas
 * of one pessoa pública type. For each matrícula, the incident verbas minus those being executed
 * are computed by CalculaVerbasIncidentes, filtered through SrhCodigosIncidentesComValorFunction
 * and summed. With VERBASFERIASCOMOBASE, the agrupador's vacation items are added too. A
 * TIPOREMUNERACAOBASICA parameter is placed in the shared context for the length of the run, so
 * nested calculations can read it.
 */
package es.solbetra.business.calculo.function.verba.vltotalagrupador;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametros;

import java.math.BigDecimal;
import java.util.List;
import es.solbetra.business.calculo.bean.VerbasIncidentes;
import es.solbetra.business.calculo.function.util.Parametro;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.solbetra.business.calculo.function.util.AcumulaItens;
import es.solbetra.business.calculo.function.verba.codigosincidentescomvalor.SrhCodigosIncidentesComValorFunction;
import es.solbetra.business.calculo.function.verba.codigosincidentescomvalor.SrhCodigosIncidentesComValorFunctionFactory;
import es.solbetra.business.calculo.function.verba.itensferiasincidentes.SrhItensFeriasIncidentesFunctionFactory;
import es.solbetra.business.calculo.function.verba.itensferiasincidentes.SrhItensFeriasIncidentesFunction;
import es.solbetra.business.calculo.util.CalculaVerbasIncidentes;
import es.solbetra.business.calculo.util.SomaCodigosCalculados;
import es.solbetra.business.calculo.util.VerbaCalculada;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.model.calculo.SrhItemCalculoModel;
import es.solbetra.types.TipoPessoaPublicaType;
import java.util.ArrayList;
import java.util.Arrays;

public class VlTotalAgrupadorFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "VlTotalAgrupador";

	private Parametros parametros;
	private List<MatriculaCalc> matriculas;

	public VlTotalAgrupadorFunction(Contexto contexto, Parametros parametros, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		this.parametros = parametros;
		this.matriculas = matriculas;
	}

	@Override
	public BigDecimal calcular() {
		rc.appendRecuo();
		Integer codAgrupador = parametroObrigatorio(parametros, TpParamFuncaoCalculoType.CODAGRUPADOR).getAsInteger();
		// Null means no filter, so every matrícula is summed.
		TipoPessoaPublicaType tipoPessoaPublica = obterTipoPessoaPublica();
		boolean propagouTipoRemuneracao = false;
		Parametro tipoRemuneracao = parametros == null ? null : parametros.getParametroPorNome(TpParamFuncaoCalculoType.TIPOREMUNERACAOBASICA.name());
		// Added only when the context lacks it, and the flag records that this call added it; a
		// value already in the context is kept and is never removed here.
		if (tipoRemuneracao != null && !getContexto().isParametroExiste(TpParamFuncaoCalculoType.TIPOREMUNERACAOBASICA.name())) {
			getContexto().addParametro(new Parametro(TpParamFuncaoCalculoType.TIPOREMUNERACAOBASICA.name(), tipoRemuneracao.getAsTpRemuneracaoBasicaType()));
			propagouTipoRemuneracao = true;
		}
		try {
			// Reset so the total starts from zero, whatever the inherited accumulator held.
			bigDecimal = BigDecimal.ZERO;
			for (MatriculaCalc matricula : matriculas) {
				// Matrículas of another type contribute nothing; e.g. ACEFETIVO set to EFE skips
				// comissionados.
				if (tipoPessoaPublica != null && !tipoPessoaPublica.equals(matricula.getPessoaPublica().getTipoPessoaPublica())) {
					continue;
				}
				bigDecimal = bigDecimal.add(somarMatricula(matricula, codAgrupador));
			}
		} finally {
			// Runs in finally so the shared context loses the propagated parameter even when a
			// matrícula's calculation throws.
			if (propagouTipoRemuneracao) {
				getContexto().removerParametro(TpParamFuncaoCalculoType.TIPOREMUNERACAOBASICA.name());
			}
		}
		rc.append("Total do agrupador " + codAgrupador + ": " + bigDecimal);
		return bigDecimal;
	}

	private BigDecimal somarMatricula(MatriculaCalc matricula, Integer codAgrupador) {
		// The matrícula's pessoa pública verbas that incide on the agrupador, per the context's
		// incidences.
		List<SrhVerbaModel> verbas = new VerbasIncidentes(matricula.getVerbasPessoaPublica(), getContexto().getIncidencias()).getVerbasIncidencias(codAgrupador);
		// a verba em cálculo (e as que a chamaram) não entram na própria base
		List<SrhVerbaModel> verbasSomar = new ArrayList<SrhVerbaModel>();
		for (SrhVerbaModel verba : verbas) {
			if (!isVerbaEmExecucao(verba)) {
				verbasSomar.add(verba);
			}
		}
		// Computed one matrícula at a time, passing the same single-element list as both matrícula
		// arguments.
		List<MatriculaCalc> listMatricula = Arrays.asList(matricula);
		CalculaVerbasIncidentes acumula = new CalculaVerbasIncidentes(rc.getRecuoBase());
		List<VerbaCalculada> calculadas = acumula.calcular(verbasSomar, getContexto(), listMatricula, listMatricula);
		rc.append(acumula);
		// The computed verbas go into SrhCodigosIncidentesComValorFunction as LISTACODIGOS, and
		// SomaCodigosCalculados adds up what it returns.
		SrhCodigosIncidentesComValorFunction comValorFunction = new SrhCodigosIncidentesComValorFunctionFactory(getContexto())
				.comParametro(new Parametro(TpParamFuncaoCalculoType.LISTACODIGOS.name(), calculadas)).instanciar();
		// Sub-calculations share this function's indent, so their trace lines nest under it.
		comValorFunction.setRecuoBase(rc.getRecuoBase());
		BigDecimal total = new SomaCodigosCalculados(comValorFunction.calcular()).somarCodigos();
		rc.append(comValorFunction);
		// This matrícula's vacation items for the same agrupador are summed by AcumulaItens and
		// added on top.
		if (parametroSim(parametros, TpParamFuncaoCalculoType.VERBASFERIASCOMOBASE)) {
			SrhItensFeriasIncidentesFunction itensFeriasFunction = new SrhItensFeriasIncidentesFunctionFactory(getContexto())
					.comParametro(new Parametro(TpParamFuncaoCalculoType.CODAGRUPADOR.name(), codAgrupador)).instanciar(matricula);
			itensFeriasFunction.setRecuoBase(rc.getRecuoBase());
			List<SrhItemCalculoModel> itensFerias = itensFeriasFunction.calcular();
			rc.append(itensFeriasFunction);
			AcumulaItens acumulaItens = new AcumulaItens();
			acumulaItens.getRc().setRecuoBase(rc.getRecuoBase());
			total = total.add(acumulaItens.calcular(itensFerias));
			rc.append(acumulaItens);
		}
		return total;
	}


	/**
	 * AcEfetivo: AGP, COM ou EFE (ou o nome do tipo de pessoa pública).
	 */
	private TipoPessoaPublicaType obterTipoPessoaPublica() {
		String acEfetivo = parametroString(parametros, TpParamFuncaoCalculoType.ACEFETIVO);
		if (acEfetivo == null || acEfetivo.isEmpty()) {
			return null;
		}
		if ("AGP".equalsIgnoreCase(acEfetivo)) {
			return TipoPessoaPublicaType.AGENTE_POLITICO;
		}
		if ("COM".equalsIgnoreCase(acEfetivo)) {
			return TipoPessoaPublicaType.COMISSIONADO;
		}
		if ("EFE".equalsIgnoreCase(acEfetivo)) {
			return TipoPessoaPublicaType.EFETIVO;
		}
		// Any other non-empty value is converted by getAsTpACEfetivo; e.g. "com" is matched above
		// as COMISSIONADO and never reaches this call.
		return parametro(parametros, TpParamFuncaoCalculoType.ACEFETIVO).getAsTpACEfetivo();
	}
}
