/*
 * Resolves a person's complementary-pension contribution rate for the calculation period, choosing
 * the source by scheme type. tipoRpc reads the type from the RPC parameter. aliquota sends MAG and
 * PREVCOM to their own lookups and every other type, null included, to the lookup over RPC
 * requests. Each path yields zero rather than null when nothing applies.
 */
package es.solbetra.business.calculo.function.previdencia.rpc;

import es.brucutu.utils.TreatDate;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.previdencia.rpcgenerico.RpcGenericoParticipanteResolver;
import es.solbetra.business.calculo.function.util.Parametros;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhSolicitacaoRPCMagModel;
import es.solbetra.model.SrhSolicitacaoRPCModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.model.rpcgenerico.SrhRegimePrevidenciaComplementarGenericoModel;
import es.solbetra.model.rpcgenerico.SrhRegimePrevidenciaComplementarGenericoParticipanteModel;
import es.solbetra.model.rpcgenerico.SrhSolicitacaoRpcGenericaModel;
import es.solbetra.types.rpc.TpPrevidenciaComplementarType;
import es.solbetra.types.TpRpcContribuicaoParticipanteType;
import es.solbetra.types.TpRpcLayoutConvenioType;
import es.solbetra.types.TpSimNaoType;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Alíquota de contribuição do participante da previdência complementar na competência: no regime
 * clássico, a da última solicitação de RPC até o primeiro dia da competência; no MAG, o percentual
 * da última inscrição; no PREVCOM, a contribuição do participante vinculado.
 */
public final class PrevidenciaComplementarUtil {

	/**
	 * Static helpers only; no instances are created.
	 */
	private PrevidenciaComplementarUtil() {
	}

	/**
	 * Returns null when no parameters are given or RPC was not informed, which makes aliquota use
	 * the RPC-request lookup.
	 */
	public static TpPrevidenciaComplementarType tipoRpc(Parametros parametros) {
		if (parametros != null && parametros.isParametroInformado(TpParamFuncaoCalculoType.RPC.name())) {
			return parametros.getParametroPorNome(TpParamFuncaoCalculoType.RPC.name()).getAsTpPrevidenciaComplementar();
		}
		return null;
	}

	public static BigDecimal aliquota(Contexto contexto, SrhPessoaPublicaModel pessoaPublica, TpPrevidenciaComplementarType tipo) {
		SrhCompetenciaModel competencia = contexto.getCompetenciaCalculo();
		if (TpPrevidenciaComplementarType.MAG.equals(tipo)) {
			return aliquotaMag(pessoaPublica, competencia);
		}
		if (TpPrevidenciaComplementarType.PREVCOM.equals(tipo)) {
			return aliquotaPrevcom(contexto, pessoaPublica);
		}
		SrhSolicitacaoRPCModel solicitacao = solicitacaoVigente(pessoaPublica.getListSolicitacaoRPC(), competencia);
		// Zero when no request is in force or the request in force has no rate.
		return solicitacao == null || solicitacao.getValorAliquota() == null ? BigDecimal.ZERO : solicitacao.getValorAliquota();
	}

	/**
	 * Picks the latest request dated on or before the first day of the period. Dates are compared
	 * at midnight, so a request at 15:00 on that first day still counts, while one on the second
	 * day does not. Requests without a date are skipped. Among eligible requests the latest full
	 * timestamp wins, and ties keep the first found. A null list gives null.
	 */
	public static SrhSolicitacaoRPCModel solicitacaoVigente(List<SrhSolicitacaoRPCModel> solicitacoes, SrhCompetenciaModel competencia) {
		if (solicitacoes == null) {
			return null;
		}
		Date limite = TreatDate.ajustaHoraParaZeroHoras(competencia.getPrimeiroDia());
		SrhSolicitacaoRPCModel vigente = null;
		for (SrhSolicitacaoRPCModel solicitacao : solicitacoes) {
			if (solicitacao.getData() == null || TreatDate.ajustaHoraParaZeroHoras(solicitacao.getData()).after(limite)) {
				continue;
			}
			if (vigente == null || solicitacao.getData().after(vigente.getData())) {
				vigente = solicitacao;
			}
		}
		return vigente;
	}

	/**
	 * MAG uses the last day of the period as the cutoff, without midnight normalization. An entry
	 * with no inscription date is taken only while nothing has been chosen, and any dated entry
	 * replaces it. Example: undated, then March 5, then March 20, with cutoff March 31, selects
	 * March 20.
	 */
	private static BigDecimal aliquotaMag(SrhPessoaPublicaModel pessoaPublica, SrhCompetenciaModel competencia) {
		if (pessoaPublica.getListSolicitacaoRPCMag() == null) {
			return BigDecimal.ZERO;
		}
		SrhSolicitacaoRPCMagModel vigente = null;
		for (SrhSolicitacaoRPCMagModel solicitacao : pessoaPublica.getListSolicitacaoRPCMag()) {
			if (solicitacao.getDataInscricao() != null && solicitacao.getDataInscricao().after(competencia.getUltimoDia())) {
				continue;
			}
			if (vigente == null || (solicitacao.getDataInscricao() != null && (vigente.getDataInscricao() == null || solicitacao.getDataInscricao().after(vigente.getDataInscricao())))) {
				vigente = solicitacao;
			}
		}
		return vigente == null || vigente.getPercentualContribuicao() == null ? BigDecimal.ZERO : vigente.getPercentualContribuicao();
	}

	/**
	 * Scans active PREVCOM agreements in list order and answers from the first one where the
	 * person resolves to an active participant; later agreements are ignored. With
	 * individual-percentage contribution the rate comes from the person's manual link, otherwise
	 * from the participant's contribution. A missing value, a null list or no match gives zero.
	 */
	private static BigDecimal aliquotaPrevcom(Contexto contexto, SrhPessoaPublicaModel pessoaPublica) {
		List<SrhRegimePrevidenciaComplementarGenericoModel> convenios = contexto.getRpcsGenericos();
		if (convenios == null) {
			return BigDecimal.ZERO;
		}
		for (SrhRegimePrevidenciaComplementarGenericoModel convenio : convenios) {
			if (!TpRpcLayoutConvenioType.PREVCOM.equals(convenio.getTpLayoutConvenio()) || !TpSimNaoType.SIM.equals(convenio.getAtivo())) {
				continue;
			}
			SrhRegimePrevidenciaComplementarGenericoParticipanteModel participante = RpcGenericoParticipanteResolver.resolverParticipanteVinculado(contexto,
					convenio.getIdRpcGenerico(), pessoaPublica);
			if (participante == null || !TpSimNaoType.SIM.equals(participante.getAtivo())) {
				continue;
			}
			if (TpRpcContribuicaoParticipanteType.PERCENTUAL_INDIVIDUAL.equals(participante.getTpContribuicao())) {
				SrhSolicitacaoRpcGenericaModel vinculo = RpcGenericoParticipanteResolver.buscarVinculoManual(pessoaPublica, participante);
				return vinculo == null || vinculo.getVlContribuicao() == null ? BigDecimal.ZERO : vinculo.getVlContribuicao();
			}
			return participante.getContribuicao() == null ? BigDecimal.ZERO : participante.getContribuicao();
		}
		return BigDecimal.ZERO;
	}
}
