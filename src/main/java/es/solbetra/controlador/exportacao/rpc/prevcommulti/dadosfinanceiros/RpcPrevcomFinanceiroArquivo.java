/*
 * Builds the financial export file for one complementary pension agreement and competence month.
 * It loads the agreement, the competence's calculation items and the agreement's verbas, and it
 * maps each public person to one request, where automatic adhesions can replace an existing
 * request. Each item that has a configured verba, a request and a resolved rubric name becomes one
 * detail line. The lines are rendered by the layout, stripped of accents and encoded in
 * Windows-1252. The file name is built from the agreement description and the generation day.
 */
package es.solbetra.controlador.exportacao.rpc.prevcommulti.dadosfinanceiros;

import es.brucutu.model.Arquivo;
import es.brucutu.utils.TreatDate;
import es.common.business.gerenciadortarefas.InconsistenciasException;
import es.dao.Conexao;
import es.solbetra.controlador.exportacao.rpc.ExportacaoRpcFormulario;
import es.solbetra.controlador.exportacao.rpc.prevcommulti.dadosfinanceiros.dto.InformacoesDoItemCalculoPrevcomFinanceiroPraExportacao;
import es.solbetra.controlador.exportacao.rpc.prevcommulti.dadosfinanceiros.layout.RpcPrevcomFinanceiroLayout;
import es.solbetra.controlador.exportacao.rpc.prevcommulti.dadosfinanceiros.layout.RpcPrevcomFinanceiroLayoutDetalhe;
import es.solbetra.model.calculo.SrhItemCalculoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.model.rpcgenerico.SrhRegimePrevidenciaComplementarGenericoParticipanteModel;
import es.solbetra.model.rpcgenerico.SrhRegimePrevidenciaComplementarGenericoPrevcomModel;
import es.solbetra.model.rpcgenerico.SrhRegimePrevidenciaComplementarGenericoVerbaModel;
import es.solbetra.model.rpcgenerico.SrhSolicitacaoRpcGenericaModel;
import es.solbetra.servicos.rpc.generico.SrhBuscarRegimePrevidenciaComplementarGenericoServico;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RpcPrevcomFinanceiroArquivo {

	private Conexao conexao;

	public RpcPrevcomFinanceiroArquivo(Conexao conexao) {
		this.conexao = conexao;
	}

	public Arquivo processar(ExportacaoRpcFormulario formulario, Integer codEntidade) {
		Integer idRpcGenerico = formulario.getPrevcomMulti().getIdRpcGenerico();
		Integer ano = formulario.getPrevcomMulti().getCompetencia().getAno();
		Integer mes = formulario.getPrevcomMulti().getCompetencia().getMes();

		// Loaded once and shared by every DTO and by the file name, so agreement-level fields are
		// the same on all lines.
		SrhRegimePrevidenciaComplementarGenericoPrevcomModel convenioPrevcom = (SrhRegimePrevidenciaComplementarGenericoPrevcomModel) conexao.buscar(SrhRegimePrevidenciaComplementarGenericoPrevcomModel.class, idRpcGenerico);

		SrhBuscarRegimePrevidenciaComplementarGenericoServico servico = new SrhBuscarRegimePrevidenciaComplementarGenericoServico(conexao);

		List<SrhItemCalculoModel> itens = servico.buscarItensCalculoParaExportacaoFinanceiroPrevcom(codEntidade, idRpcGenerico, ano, mes);

		// Keyed by verba id for lookup per item; if two agreement verbas share an id, HashMap.put
		// keeps the last one.
		Map<Integer, SrhRegimePrevidenciaComplementarGenericoVerbaModel> rpcVerbasPorIdVerba = new HashMap<>();
		for (SrhRegimePrevidenciaComplementarGenericoVerbaModel rpcVerba : servico.buscarVerbasDoConvenio(idRpcGenerico)) {
			rpcVerbasPorIdVerba.put(rpcVerba.getVerba().getIdVerba(), rpcVerba);
		}

		// One request per public person; a later request for the same person overwrites an earlier
		// one in this map.
		Map<Integer, SrhSolicitacaoRpcGenericaModel> solicitacoesPorIdPessoaPublica = new HashMap<>();
		for (SrhSolicitacaoRpcGenericaModel solicitacao : servico.buscarSolicitacoesParaExportacaoCadastralPrevcom(codEntidade, idRpcGenerico, null)) {
			solicitacoesPorIdPessoaPublica.put(solicitacao.getPessoaPublica().getIdPessoaPublica(), solicitacao);
		}

		// Adesoes automaticas substituem a solicitacao existente quando o participante e mais recente
		for (Object[] par : servico.buscarPessoasElegiveisAdesaoAutomaticaPrevcom(codEntidade, idRpcGenerico, null)) {
			// Each row is a pair: index 0 holds the person and index 1 holds the participant.
			SrhPessoaPublicaModel pessoaPublica = (SrhPessoaPublicaModel) par[0];
			SrhRegimePrevidenciaComplementarGenericoParticipanteModel participante = (SrhRegimePrevidenciaComplementarGenericoParticipanteModel) par[1];

			SrhSolicitacaoRpcGenericaModel existente = solicitacoesPorIdPessoaPublica.get(pessoaPublica.getIdPessoaPublica());
			// Keeps the existing request when its participant id is greater than or equal to the
			// automatic one, e.g. existing 12 vs automatic 9 keeps 12, while automatic 15 replaces
			// it. An existing request must have a participant, or this line fails.
			if (existente != null && existente.getParticipante().getIdRpcGenericoParticipante().intValue() >= participante.getIdRpcGenericoParticipante().intValue()) {
				continue;
			}

			// The synthetic request only carries person and participant, which is all the DTO
			// reads from a request.
			SrhSolicitacaoRpcGenericaModel solicitacaoAutomatica = new SrhSolicitacaoRpcGenericaModel();
			solicitacaoAutomatica.setPessoaPublica(pessoaPublica);
			solicitacaoAutomatica.setParticipante(participante);
			solicitacoesPorIdPessoaPublica.put(pessoaPublica.getIdPessoaPublica(), solicitacaoAutomatica);
		}

		List<InformacoesDoItemCalculoPrevcomFinanceiroPraExportacao> lotesExportacao = new ArrayList<>();
		for (SrhItemCalculoModel item : itens) {
			SrhRegimePrevidenciaComplementarGenericoVerbaModel rpcVerba = rpcVerbasPorIdVerba.get(item.getVerba().getIdVerba());
			SrhSolicitacaoRpcGenericaModel solicitacao = solicitacoesPorIdPessoaPublica.get(item.getCalculo().getPessoaPublica().getIdPessoaPublica());
			// Skips items whose verba is not configured on the agreement, or whose person has
			// neither a request nor an automatic adhesion.
			if (rpcVerba == null || solicitacao == null) {
				continue;
			}
			InformacoesDoItemCalculoPrevcomFinanceiroPraExportacao dto = new InformacoesDoItemCalculoPrevcomFinanceiroPraExportacao(item, convenioPrevcom, rpcVerba, solicitacao, ano, mes);
			// Drops items whose verba type yields no rubric name.
			if (dto.rubricaResolvida()) {
				lotesExportacao.add(dto);
			}
		}

		// Reached when every item was filtered out or the query returned none, so no empty file is
		// produced.
		if (lotesExportacao.isEmpty()) {
			throw new InconsistenciasException("Nenhum valor encontrado, dentro dos paramentros estabelecidos no convênio e calculos realizados na competencia");
		}

		RpcPrevcomFinanceiroLayout layout = new RpcPrevcomFinanceiroLayout();
		// Detail order follows the item order returned by the service.
		for (InformacoesDoItemCalculoPrevcomFinanceiroPraExportacao dto : lotesExportacao) {
			layout.adicionarDetalhe(new RpcPrevcomFinanceiroLayoutDetalhe(dto));
		}

		// Accents are removed before encoding, so the text written to the file is unaccented.
		return new Arquivo(geraNomeArquivo(convenioPrevcom), layout.obterRegistrosParaOArquivoRetirandoAcentuacao().getBytes(Charset.forName("Windows-1252")));
	}

	private String geraNomeArquivo(SrhRegimePrevidenciaComplementarGenericoPrevcomModel convenioPrevcom) {
		StringBuilder sb = new StringBuilder();
		sb.append("Prevcom Multi - Dados Financeiros - ");
		sb.append(convenioPrevcom.getDescricaoConvenio());
		sb.append(" - ");
		// Uses the generation day, not the exported competence.
		sb.append(TreatDate.formatar(new Date(), "yyyyMMdd"));
		sb.append(".txt");
		return sb.toString();
	}
}
