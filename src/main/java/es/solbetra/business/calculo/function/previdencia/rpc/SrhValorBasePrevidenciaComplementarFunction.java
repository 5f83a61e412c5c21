/*
 * Works out the complementary-pension contribution base for a single registration. The optional
 * RPC parameter picks an eligibility check. MAG needs at least one MAG request. PREVCOM needs an
 * active linked participant, which is kept in a field for the ceiling step. A null type or BB_PREV
 * runs the date and regime rules in deveCalcularRPC. If the check passes, the incidence base comes
 * from RpcGenericoApuracaoBaseUtil. MAG and the default path then subtract a ceiling, while
 * PREVCOM keeps the base only when it exceeds the participant's ceiling. Each nested function gets
 * this function's indent base, and its trace is appended here.
 */
package es.solbetra.business.calculo.function.previdencia.rpc;

import es.brucutu.business.ExceptionBusiness;
import es.brucutu.utils.TreatDate;
import es.brucutu.utils.sort.Ordenador;
import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.previdencia.SrhValorTetoPrevidenciaGeralFunction;
import es.solbetra.business.calculo.function.previdencia.rpcgenerico.RpcGenericoApuracaoBaseUtil;
import es.solbetra.business.calculo.function.previdencia.rpcgenerico.RpcGenericoParticipanteResolver;
import es.solbetra.business.calculo.function.previdencia.rpcgenerico.RpcGenericoTetoUtil;
import es.solbetra.business.calculo.function.util.Parametros;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhParametroModel;
import es.solbetra.model.SrhSolicitacaoRPCModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.model.rpc.SrhRegimePrevidenciaComplementarModel;
import es.solbetra.model.rpcgenerico.SrhRegimePrevidenciaComplementarGenericoModel;
import es.solbetra.model.rpcgenerico.SrhRegimePrevidenciaComplementarGenericoParticipanteModel;
import es.solbetra.types.TpRpcLayoutConvenioType;
import es.solbetra.types.TpSimNaoType;
import es.solbetra.types.rpc.TpPrevidenciaComplementarType;

import java.math.BigDecimal;
import java.util.List;

public class SrhValorBasePrevidenciaComplementarFunction extends SrhAbstractFunctionBigDecimal {

	public static final String NOME_UPPER = "VLBASEPREVIDENCIACOMPLEMENTAR";
	private static final String NOME_TAG = "Base Regime de Previdência Complementar";
	private Integer codAgrupador;
	private List<MatriculaCalc> matriculas;
	private TpPrevidenciaComplementarType tpRPC;
	private SrhRegimePrevidenciaComplementarGenericoParticipanteModel participantePrevcomVinculado;

	public SrhValorBasePrevidenciaComplementarFunction(Contexto contexto, Parametros parametros, List<MatriculaCalc> matriculas) {
		super(NOME_TAG, contexto);
		this.matriculas = matriculas;
		// CODAGRUPADOR is read without a presence check, but RPC is optional; leaving RPC unset
		// sends calcular down the default (BB_PREV) path.
		this.codAgrupador = parametros.getParametroPorNome(TpParamFuncaoCalculoType.CODAGRUPADOR.name()).getAsInteger();
		if(parametros.isParametroInformado(TpParamFuncaoCalculoType.RPC.name())) {
			this.tpRPC = parametros.getParametroPorNome(TpParamFuncaoCalculoType.RPC.name()).getAsTpPrevidenciaComplementar();
		}
	}

	@Override
	public BigDecimal calcular() {
		// Only exactly one registration is supported; an empty list also falls into the else
		// branch and throws.
		if (matriculas.size() == 1) {

			rc.appendRecuo();

			MatriculaCalc matricula = matriculas.get(0);
			SrhPessoaPublicaModel pessoaPublica = matricula.getPessoaPublica();
			// A null type and BB_PREV share the else branch, so both are checked by
			// deveCalcularRPC and both subtract the complementary-regime ceiling further down.
			if (tpRPC != null && !tpRPC.equals(TpPrevidenciaComplementarType.BB_PREV)) {
				if (tpRPC.equals(TpPrevidenciaComplementarType.MAG)) {
					// For MAG, eligibility is only the presence of MAG requests; no date, regime
					// or rate checks apply.
					if (pessoaPublica.getListSolicitacaoRPCMag() == null || pessoaPublica.getListSolicitacaoRPCMag().isEmpty()) {
						return bigDecimal;
					}
				} else if (tpRPC.equals(TpPrevidenciaComplementarType.PREVCOM)) {
					// The participant is stored in a field because the PREVCOM ceiling step below
					// reads it again; calcular must run this branch before that step.
					participantePrevcomVinculado = resolverParticipantePrevcomVinculado(pessoaPublica);
					if (participantePrevcomVinculado == null) {
						return bigDecimal;
					}
				}
			} else {
				SrhRegimePrevidenciaComplementarModel rpc = getContexto().getRpc();
				SrhCompetenciaModel competencia = getContexto().getCompetenciaCalculo();
				SrhSolicitacaoRPCModel solicitacaoVigente = recuperaSolicitacaoVigente(pessoaPublica.getListSolicitacaoRPC(), competencia);
				if (!deveCalcularRPC(rpc, competencia, pessoaPublica, solicitacaoVigente)) {
					return bigDecimal;
				}
			}

			// Every eligible path shares the same base calculation; only the ceiling treatment
			// after it differs by type.
			bigDecimal = RpcGenericoApuracaoBaseUtil.apurarBaseIncidencia(this, getContexto(), matricula, codAgrupador);

			if (tpRPC != null && !tpRPC.equals(TpPrevidenciaComplementarType.BB_PREV)) {
				if (tpRPC.equals(TpPrevidenciaComplementarType.MAG)) {
					// The nested function gets this function's indent base, so its trace lines
					// appear nested under this one, and its items are copied into this result.
					SrhValorTetoPrevidenciaGeralFunction tetoFunction = new SrhValorTetoPrevidenciaGeralFunction(getContexto());
					tetoFunction.setRecuoBase(rc.getRecuoBase());
					BigDecimal vlrTeto = tetoFunction.calcular();
					rc.append(tetoFunction);
					copiarItensFunction(tetoFunction);
					// MAG subtracts the general-regime ceiling, for example a base of 10000 with a
					// ceiling of 7000 gives 3000.
					bigDecimal = bigDecimal.subtract(vlrTeto);
				} else if (tpRPC.equals(TpPrevidenciaComplementarType.PREVCOM)) {
					BigDecimal vlrTetoParticipante = RpcGenericoTetoUtil.obterTetoParticipantePrevcom(getContexto(), participantePrevcomVinculado);
					// PREVCOM does not subtract anything. With a ceiling of 7000, a base of 7500
					// is returned whole, while exactly 7000 returns zero because the comparison is
					// strict. A null ceiling keeps the base.
					if (vlrTetoParticipante != null && !RpcGenericoTetoUtil.baseExcedeTetoParaLimitacao(bigDecimal, vlrTetoParticipante)) {
						return BigDecimal.ZERO;
					}
				}
			} else {
				// The default path subtracts the complementary-regime ceiling instead of the
				// general one.
				SrhValorTetoPrevidenciaComplementarFunction tetoFunction = new SrhValorTetoPrevidenciaComplementarFunction(getContexto());
				tetoFunction.setRecuoBase(rc.getRecuoBase());
				BigDecimal vlrTeto = tetoFunction.calcular();
				rc.append(tetoFunction);
				copiarItensFunction(tetoFunction);
				bigDecimal = bigDecimal.subtract(vlrTeto);
			}

		} else {
			throw new ExceptionBusiness("A Função VlPatronalPrevidenciaComplementar não suporta mais que 1 matrícula.");
		}

		return bigDecimal;
	}

	/**
	 * Calculation needs all of the following: a configured RPC start date that the competence has
	 * reached, an RPPS person who started on or after that date, a configured regime whose
	 * validity the competence has reached, and no current request with an explicit zero rate.
	 */
	private boolean deveCalcularRPC(SrhRegimePrevidenciaComplementarModel rpc, SrhCompetenciaModel competencia,
			SrhPessoaPublicaModel pessoaPublica, SrhSolicitacaoRPCModel solicitacaoVigente) {

		SrhParametroModel parametroSistema = getContexto().getParametrosDoSistema();

		if (parametroSistema.getDtInicioRPC() != null && competencia.ehMaiorOuIgualA(parametroSistema.getDtInicioRPC())) {
			if (!pessoaPublica.ehPrevidenciaRegimeRPPS()) {
				return false;
			}

			// Because before is strict, a person who started exactly on the RPC start date still
			// qualifies.
			if (pessoaPublica.getDataInicio().before(parametroSistema.getDtInicioRPC())) {
				return false;
			}

			if (rpc == null) {
				return false;
			}

			if (!competencia.ehMaiorOuIgualA(rpc.getCompetenciaInicioVigencia())) {
				return false;
			}

			// Only an explicit zero rate opts out, whatever its scale (0.00 as stored); a missing
			// request or null rate still calculates.
			if (solicitacaoVigente != null && solicitacaoVigente.getValorAliquota() != null) {
				if (BigDecimal.ZERO.compareTo(solicitacaoVigente.getValorAliquota()) == 0) {
					return false;
				}
			}

		} else {
			return false;
		}

		return true;
	}

	/**
	 * Sorting by date descending makes the first match the most recent request dated on or before
	 * the competence's first day; an empty or null list yields null.
	 */
	private SrhSolicitacaoRPCModel recuperaSolicitacaoVigente(List<SrhSolicitacaoRPCModel> listSolicitacaoRPC, SrhCompetenciaModel competencia) {
		if (listSolicitacaoRPC != null && !listSolicitacaoRPC.isEmpty()) {
			listSolicitacaoRPC = Ordenador.ordenarDesc(listSolicitacaoRPC, new String[]{"data"});
			for (SrhSolicitacaoRPCModel solicitacao : listSolicitacaoRPC) {
				// The strict before test alone would reject a request on the first day at a later
				// time of day; comparing both dates at midnight accepts any time on that day.
				if (solicitacao.getData().before(competencia.getPrimeiroDia()) || TreatDate.ajustaHoraParaZeroHoras(solicitacao.getData()).equals(TreatDate.ajustaHoraParaZeroHoras(competencia.getPrimeiroDia()))) {
					return solicitacao;
				}
			}

		} else {
			return null;
		}
		return null;
	}

	/**
	 * Conventions are scanned in context order, and only active PREVCOM ones are tried. The first
	 * convention whose resolved participant is active wins. Because the resolver returns only the
	 * highest-id candidate, an inactive newest participant moves the scan on to the next
	 * convention.
	 */
	private SrhRegimePrevidenciaComplementarGenericoParticipanteModel resolverParticipantePrevcomVinculado(SrhPessoaPublicaModel pessoaPublica) {
		List<SrhRegimePrevidenciaComplementarGenericoModel> rpcsGenericos = getContexto().getRpcsGenericos();
		if (rpcsGenericos == null || rpcsGenericos.isEmpty()) {
			return null;
		}

		for (SrhRegimePrevidenciaComplementarGenericoModel convenio : rpcsGenericos) {
			if (!TpRpcLayoutConvenioType.PREVCOM.equals(convenio.getTpLayoutConvenio())) {
				continue;
			}
			if (!TpSimNaoType.SIM.equals(convenio.getAtivo())) {
				continue;
			}

			SrhRegimePrevidenciaComplementarGenericoParticipanteModel participanteVinculado =
					RpcGenericoParticipanteResolver.resolverParticipanteVinculado(getContexto(), convenio.getIdRpcGenerico(), pessoaPublica);
			if (participanteVinculado != null && TpSimNaoType.SIM.equals(participanteVinculado.getAtivo())) {
				return participanteVinculado;
			}
		}

		return null;
	}
}
