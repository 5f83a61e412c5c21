/*
 * Computes the previdência base for one agent matrícula combined with its effective matrículas by
 * chaining helper functions. Each step narrows or values the agent's incident verbas, copies the
 * helper's items and log into this function, and adds to a running base. tpBasePrevidencia decides
 * where the chain ends. codAgrupadorFerias decides whether vacation items join the insured base.
 */
package es.solbetra.business.calculo.function.previdencia.vlbasealiquota.mensal;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.previdencia.TpBasePrevidenciaType;
import es.solbetra.types.TpPrevidenciaType;

import java.math.BigDecimal;
import java.util.List;
import es.solbetra.business.calculo.bean.VerbasIncidentes;
import es.solbetra.business.calculo.function.CalcularValorAdicionalTempoServico;
import es.solbetra.business.calculo.function.diaria.codigosretirarbase.SrhCodigosDiariaRetirarBaseFunction;
import es.solbetra.business.calculo.function.diaria.codigosretirarbase.SrhCodigosDiariaRetirarBaseFunctionFactory;
import es.solbetra.business.calculo.function.previdencia.LimitadorTetoPrevidencia;
import es.solbetra.business.calculo.function.previdencia.PrevidenciaFunctionUtil;
import es.solbetra.business.calculo.function.previdencia.PrevidenciaMes;
import es.solbetra.business.calculo.function.previdencia.RemoverVerbaFeriasBaseBasePrevidenciaParaCombinacaoMatricula;
import es.solbetra.business.calculo.function.previdencia.ValorCalculadoEmRescisao;
import es.solbetra.business.calculo.function.previdencia.vlbase.patronal.VerificaValorBasePrevidenciaPatronal;
import es.solbetra.business.calculo.function.util.AcumulaItens;
import es.solbetra.business.calculo.function.util.Parametro;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.solbetra.business.calculo.function.verba.codigosincidentescomvalor.SrhCodigosIncidentesComValorFunction;
import es.solbetra.business.calculo.function.verba.codigosincidentescomvalor.SrhCodigosIncidentesComValorFunctionFactory;
import es.solbetra.business.calculo.function.verba.itensferiasincidentes.SrhItensFeriasIncidentesFunction;
import es.solbetra.business.calculo.function.verba.itensferiasincidentes.SrhItensFeriasIncidentesFunctionFactory;
import es.solbetra.business.calculo.util.CalculaVerbasIncidentes;
import es.solbetra.business.calculo.util.SomaCodigosCalculados;
import es.solbetra.business.calculo.util.VerbaCalculada;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.model.calculo.SrhItemCalculoModel;
import es.solbetra.types.TpCalculoType;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Base alíquota de previdência da combinação de um agente político, comissionado ou conselheiro com
 * dois efetivos.
 */
public class SrhVlBaseAliquotaPrevidenciaMensalACEfetivoEfetivoFunction extends SrhVlBaseAliquotaPrevidenciaMensalFunction {

	private static final String NOME_TAG = "Base Alíquota Previdência AC Efetivo Efetivo";

	/**
	 * The matrícula whose verbas supply the incident codes and whose previdência, rescission and
	 * ceiling are used.
	 */
	private MatriculaCalc agentePoliticoOuComissionado;
	private List<MatriculaCalc> efetivos;
	/**
	 * Left null by the shorter constructor, which sends the calculation down the insured path
	 * rather than the gross one.
	 */
	private TpBasePrevidenciaType tpBasePrevidencia;

	/**
	 * efetivos may be null. codAgrupadorFerias may also be null, which skips the vacation step.
	 */
	public SrhVlBaseAliquotaPrevidenciaMensalACEfetivoEfetivoFunction(Contexto contexto, MatriculaCalc agentePoliticoOuComissionado, List<MatriculaCalc> efetivos,
			Integer codAgrupador, TpPrevidenciaType tipoPrevidencia, Integer codAgrupadorFerias) {
		super(NOME_TAG, contexto, codAgrupador, tipoPrevidencia, codAgrupadorFerias);
		this.agentePoliticoOuComissionado = agentePoliticoOuComissionado;
		this.efetivos = efetivos;
	}

	public SrhVlBaseAliquotaPrevidenciaMensalACEfetivoEfetivoFunction(Contexto contexto, MatriculaCalc agentePoliticoOuComissionado, List<MatriculaCalc> efetivos,
			Integer codAgrupador, TpPrevidenciaType tipoPrevidencia, Integer codAgrupadorFerias, TpBasePrevidenciaType tpBasePrevidencia) {
		this(contexto, agentePoliticoOuComissionado, efetivos, codAgrupador, tipoPrevidencia, codAgrupadorFerias);
		this.tpBasePrevidencia = tpBasePrevidencia;
	}

	@Override
	public BigDecimal calcular() {
		// Agente político, comissionado ou conselheiro com dois efetivos: as verbas incidentes do
		// agente (que recebe as vantagens dos efetivos) são calculadas sobre as três matrículas,
		// sem diárias que saem da base, sem o terço de férias do efetivo e sem o ATS, que entra
		// pelo valor calculado em cada efetivo. Base bruta (patronal): não fica negativa. Base do
		// segurado: soma as férias pagas na competência, a rescisão e os outros vínculos e fica
		// limitada ao teto.
		if (!PrevidenciaFunctionUtil.isPrevidenciaServidor(agentePoliticoOuComissionado, getTipoPrevidencia())) {
			return bigDecimal;
		}
		rc.appendRecuo();
		// The agent comes first, then the effective matrículas; a null efetivos list leaves only
		// the agent.
		List<MatriculaCalc> todas = new ArrayList<MatriculaCalc>();
		todas.add(agentePoliticoOuComissionado);
		if (efetivos != null) {
			todas.addAll(efetivos);
		}
		List<MatriculaCalc> somenteAgente = Arrays.asList(agentePoliticoOuComissionado);

		List<SrhVerbaModel> codigosIncidentes = new VerbasIncidentes(agentePoliticoOuComissionado.getVerbasPessoaPublica(), getContexto().getIncidencias())
				.getVerbasIncidencias(getCodAgrupador());
		// Done before the daily-allowance step, so that function receives the list without the
		// vacation third.
		codigosIncidentes = new RemoverVerbaFeriasBaseBasePrevidenciaParaCombinacaoMatricula().removerUmTercoFeriasParaCombinacaoMatricula(codigosIncidentes, todas);

		SrhCodigosDiariaRetirarBaseFunction diariaFunction = new SrhCodigosDiariaRetirarBaseFunctionFactory(getContexto())
				.comParametro(new Parametro(TpParamFuncaoCalculoType.LISTACODIGOS.name(), codigosIncidentes)).instanciar(todas);
		diariaFunction.setRecuoBase(rc.getRecuoBase());
		// The codes this function lists are removed from the base below; its log and items are
		// merged into this function's.
		List<SrhVerbaModel> codigosDiaria = diariaFunction.calcular();
		rc.append(diariaFunction);
		copiarItensFunction(diariaFunction);

		CalcularValorAdicionalTempoServico ats = new CalcularValorAdicionalTempoServico(getContexto());
		// Copied so that removeAll and the ATS removal do not alter codigosIncidentes, which was
		// handed to the daily-allowance function as a parameter.
		List<SrhVerbaModel> codigosBase = new ArrayList<SrhVerbaModel>(codigosIncidentes);
		codigosBase.removeAll(codigosDiaria);
		// The bonus leaves the base here and returns only in a monthly calculation, valued from
		// the effective matrículas; other calculation types leave it out.
		codigosBase = ats.removerVerbasAdicionalTempoServico(codigosBase);

		CalculaVerbasIncidentes acumula = new CalculaVerbasIncidentes(rc.getRecuoBase());
		// Verbas are valued over all the matrículas, with only the agent as the second list.
		List<VerbaCalculada> calculados = acumula.calcular(codigosBase, getContexto(), todas, somenteAgente);
		rc.append(acumula);
		SrhCodigosIncidentesComValorFunction comValorFunction = new SrhCodigosIncidentesComValorFunctionFactory(getContexto())
				.comParametro(new Parametro(TpParamFuncaoCalculoType.LISTACODIGOS.name(), calculados)).instanciar();
		comValorFunction.setRecuoBase(rc.getRecuoBase());
		List<VerbaCalculada> comValor = comValorFunction.calcular();
		rc.append(comValorFunction);
		copiarItensFunction(comValorFunction);
		// Only the codes kept by the with-value filter are summed into the base.
		BigDecimal base = new SomaCodigosCalculados(comValor).somarCodigos();

		if (TpCalculoType.MENSAL.equals(getContexto().getTpCalculo())) {
			BigDecimal valorAts = ats.calcularValorAdicionalTempoServico(efetivos, rc);
			if (valorAts.signum() > 0) {
				rc.append("ATS dos efetivos: " + valorAts);
				base = base.add(valorAts);
			}
		}

		// The gross base returns here, before vacation, rescission, other links and the ceiling
		// are applied. A negative or null base becomes zero, so -200 gives 0.
		if (TpBasePrevidenciaType.BRUTA.equals(tpBasePrevidencia)) {
			bigDecimal = new VerificaValorBasePrevidenciaPatronal().checarValor(getContexto(), base);
			gerarItemFuncao(getTpFunction(), bigDecimal);
			return bigDecimal;
		}

		// Vacation items are added only when the previdência is due this month and a vacation
		// grouping code was given. Each matrícula in todas adds its own items.
		if (new PrevidenciaMes(getContexto()).isPrevidenciaMes() && getCodAgrupadorFerias() != null) {
			for (MatriculaCalc matricula : todas) {
				SrhItensFeriasIncidentesFunction feriasFunction = new SrhItensFeriasIncidentesFunctionFactory(getContexto())
						.comParametro(new Parametro(TpParamFuncaoCalculoType.CODAGRUPADOR.name(), getCodAgrupadorFerias())).instanciar(matricula);
				feriasFunction.setRecuoBase(rc.getRecuoBase());
				List<SrhItemCalculoModel> itensFerias = feriasFunction.calcular();
				rc.append(feriasFunction);
				copiarItensFunction(feriasFunction);
				AcumulaItens acumulaItens = new AcumulaItens();
				acumulaItens.getRc().setRecuoBase(rc.getRecuoBase());
				base = base.add(acumulaItens.calcular(itensFerias));
				rc.append(acumulaItens);
			}
		}
		// Rescission uses only the agent's public person.
		base = base.add(new ValorCalculadoEmRescisao().obterValorBasePrevidenciaCalculadoEmRescisao(rc, getContexto(), agentePoliticoOuComissionado.getPessoaPublica()));
		base = new TratarOutrosVinculosContribuinteIndividual().obterValorBase(getContexto(), rc, todas, base);
		// The cap uses the agent's previdência and the calculation competência. The limited value
		// is both returned and written as the function item.
		bigDecimal = new LimitadorTetoPrevidencia().limitarAoTeto(getContexto().getCompetenciaCalculo(), agentePoliticoOuComissionado.getPessoaPublica().getPrevidencia(), base);
		gerarItemFuncao(getTpFunction(), bigDecimal);
		return bigDecimal;
	}
}
