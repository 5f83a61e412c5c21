/*
 * Exercises batch termination by cargo. The screen lists the cargo's servidores and the save
 * receives both as selected, but only the one with an eSocial worker category gets a termination.
 * The save returns no messages even though one person fails. The outcome per person is written to
 * a RescisaoLote.txt file stored for the entity and read back as UTF-8 text. A last load of the
 * screen leaves out the terminated matrícula.
 */
package es.solbetra.business.rescisao;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import es.brucutu.utils.TreatDate;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.solbetra.DadosDeTeste;
import es.solbetra.SessaoDeTeste;
import es.solbetra.model.SrhMotivoRescisaoRaisModel;
import es.solbetra.model.SrhMotivoRescisaoTrctModel;
import es.solbetra.model.esocial.SrhEsocialTabela1Model;
import es.solbetra.model.lancamento.SrhRescisaoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TpSimNaoType;

import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import com.google.gson.GsonBuilder;

class RescisaoEmLoteControladorTest {

	@Test
	void rescindeEmLoteOsSelecionadosDoCargo() {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		// Adds a second servidor, 1002, in the same payroll and cargo as the fixture's matrícula.
		// It gets no eSocial category below, so it is the one expected to fail.
		DadosDeTeste.outroServidor(sessao, folha, 1002, "João Pedro Lima", "11144477735", DadosDeTeste.ADMISSAO);
		SrhMotivoRescisaoRaisModel rais;
		SrhMotivoRescisaoTrctModel trct;
		try (Conexao conexao = new Conexao(sessao)) {
			conexao.beginTransaction();
			// Only the first matrícula has its eSocial category.
			conexao.buscar(SrhPessoaPublicaModel.class, folha.idServidor).setCategoriaTrabalhadorTabela1(DadosDeTeste.inserir(conexao,
					DadosDeTeste.novo(SrhEsocialTabela1Model.class, "codigo", "301", "descricao", "Servidor público titular de cargo efetivo")));
			// The RAIS and TRCT reasons are committed first because the batch JSON refers to them
			// only by id.
			rais = DadosDeTeste.inserir(conexao, DadosDeTeste.novo(SrhMotivoRescisaoRaisModel.class, "codigo", "21", "nome", "Exoneração a pedido"));
			trct = DadosDeTeste.inserir(conexao, DadosDeTeste.novo(SrhMotivoRescisaoTrctModel.class, "codigo", "SJ2", "nome", "Dispensa sem justa causa"));
			conexao.commitTransaction();
		}
		RescisaoEmLoteControlador controlador = new RescisaoEmLoteControlador(sessao);
		// Gson's lenient parsing accepts the unquoted names and single-quoted strings these JSON
		// texts use; only the cargo id is set to load the screen.
		RescisaoModelView tela = controlador.carregarTelaRescisaoLote(new GsonBuilder().create().fromJson("{idSrhCargo:" + folha.idCargo + "}", RescisaoModelView.class));
		// Sorted so the check does not depend on the order in which the screen lists people.
		assertEquals(List.of(DadosDeTeste.MATRICULA, 1002), tela.getListaPessoasRescisao().stream().map(RescisaoEmLoteModelView::getMatricula).sorted().collect(Collectors.toList()));

		// The first day of the competência plus 14 days of 86,400,000 ms each, so the 15th of that
		// month.
		Date dataRescisao = new Date(folha.competencia.getPrimeiroDia().getTime() + 14 * 86400000L);
		// The date format matches the yyyy-MM-dd text built for dataRescisao, so Gson can parse
		// it; each enum field is given by its constant name.
		RescisaoModelView lote = new GsonBuilder().setDateFormat("yyyy-MM-dd").create().fromJson("{tipoRescisaoLote:'POR_CARGO', idSrhCargo:" + folha.idCargo
				+ ", dataRescisao:'" + TreatDate.formatar(dataRescisao, "yyyy-MM-dd") + "', tpMotivo:'EXONERACAO', tipoMotivoDesligamentoESocial:'RESCISAO_02',"
				+ " pgtoAvisoPrevioIndenizado:'NAO', idMotivoRescisaoRais:" + rais.getIdMotivoRescisaoRais() + ", idMotivoRescisaoTrct:" + trct.getIdMotivoRescisaoTrct()
				+ ", tipoContratoRescisao:'PRAZO_INDETERMINADO', deveCalcular:'SIM', listaPessoasRescisao:[{matricula:" + DadosDeTeste.MATRICULA
				+ ", selecionado:true}, {matricula:1002, selecionado:true}]}", RescisaoModelView.class);
		// The message list is empty although 1002 is not terminated; its failure shows only in the
		// log below.
		assertEquals(List.of(), controlador.gravarRescisaoLote(lote).getEsMensagens().getMensagens());

		try (Conexao conexao = new Conexao(sessao)) {
			// Filtering on rescisaoGeradoEmLote = SIM counts only terminations made by a batch for
			// this entity.
			List<SrhRescisaoModel> rescisoes = conexao.getEntityManager().createQuery("SELECT r FROM SrhRescisaoModel r WHERE r.pessoaPublica.entidade.codEntidade = :entidade"
					+ " AND r.rescisaoGeradoEmLote = :lote", SrhRescisaoModel.class).setParameter("entidade", sessao.getCodEntidade()).setParameter("lote", TpSimNaoType.SIM).getResultList();
			assertEquals(1, rescisoes.size());
			assertEquals(DadosDeTeste.MATRICULA, rescisoes.get(0).getPessoaPublica().getMatricula());
			assertEquals(rais.getIdMotivoRescisaoRais(), rescisoes.get(0).getMotivoRescisaoRais().getIdMotivoRescisaoRais());
			// getSingleResult fails the test unless exactly one RescisaoLote.txt exists for the
			// entity.
			String log = new String(conexao.getEntityManager().createQuery("SELECT t.arquivo FROM WebTarefaModel t WHERE t.entidade.codEntidade = :entidade"
					+ " AND t.nmArquivo = 'RescisaoLote.txt'", byte[].class).setParameter("entidade", sessao.getCodEntidade()).getSingleResult(), StandardCharsets.UTF_8);
			// Each log section gives its count after the dash, then one CRLF-separated line per
			// person as "matrícula - name [Efetivo]".
			assertTrue(log.contains("Rescisões cadastradas - 1\r\n" + DadosDeTeste.MATRICULA + " - Maria Aparecida Souza [Efetivo]"), log);
			assertTrue(log.contains("Rescisões não cadastradas - 1\r\n1002 - João Pedro Lima [Efetivo]\r\n") && log.contains("Categoria Trabalhador [eSocial] não foi cadastrada"), log);
		}
		// A terminated matrícula is no longer offered.
		assertEquals(List.of(1002), controlador.carregarTelaRescisaoLote(new GsonBuilder().create().fromJson("{idSrhCargo:" + folha.idCargo + "}", RescisaoModelView.class))
				.getListaPessoasRescisao().stream().map(RescisaoEmLoteModelView::getMatricula).collect(Collectors.toList()));
	}
}
