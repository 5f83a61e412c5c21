/*
 * Runs the bank remessa controller on a homologated monthly folha whose servidor has one checking
 * account. The screen offers bank, cálculo and tipo-de-pessoa choices. A first gravar reports
 * every missing field, and a complete one stores remessa items and a text file in a task. A second
 * carregarTela shows the remitted cálculo disabled and offers the next file sequence. The
 * controller and the direct JPQL reads share one Conexao opened for the block.
 */
package es.solbetra.controlador.remessa.banco.exportacao;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import es.brucutu.front.mensagem.Mensagem;
import es.brucutu.front.seletor.ItemSeletor;
import es.brucutu.front.seletor.SeletorGenerico;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.solbetra.DadosDeTeste;
import es.solbetra.SessaoDeTeste;
import es.solbetra.model.exportacao.banco.SrhRemessaBancoItemModel;
import es.solbetra.types.remessa.banco.TpLayoutArquivoBancoType;

import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class GeracaoRemessaBancoControladorTest {

	@Test
	void geraARemessaDoLiquidoHomologadoNaContaDoServidor() {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaMensalCalculada(sessao);
		// Registers the account that the generated segment line must carry. Bank 1 is then the
		// only bank the screen offers.
		DadosDeTeste.contaCorrente(sessao, folha.idServidor, 1, 1234, "5", "98765", "0");
		DadosDeTeste.homologar(sessao, folha);

		try (Conexao conexao = new Conexao(sessao)) {
			GeracaoRemessaBancoControlador controlador = new GeracaoRemessaBancoControlador(new DaoBase(conexao, sessao));
			GeracaoRemessaBancoModelView tela = controlador.carregarTela(null);
			assertEquals(List.of("1"), ids(tela.getSeletorDeBancos().getNaoSelecionados()));
			assertEquals(List.of("MENSAL"), ids(tela.getSeletorDeCalculos().getNaoSelecionados()));
			assertEquals(List.of("EFETIVO"), ids(tela.getSeletorDeTiposDePessoa().getNaoSelecionados()));

			// With nothing chosen, all four messages come back together, with the layout message
			// first.
			List<String> erros = controlador.gravar(tela).getEsMensagens().getMensagens().stream().map(Mensagem::getMensagem).collect(Collectors.toList());
			assertEquals(List.of("O campo Layout deve ser informado.", "Selecione ao menos um banco", "Selecione ao menos um cálculo",
					"Selecione ao menos um tipo de pessoa"), erros);

			// The same tela object is reused, so its earlier errors are cleared and the next
			// estaVazio check sees only the new result.
			tela.getEsMensagens().getMensagens().clear();
			tela.setLayout(TpLayoutArquivoBancoType.BB_CNAB240);
			// Banks are set as an id list, while cálculos and tipos de pessoa are moved inside
			// their selectors.
			tela.setBancosSelecionados(List.of(1));
			selecionarTodos(tela.getSeletorDeCalculos());
			selecionarTodos(tela.getSeletorDeTiposDePessoa());
			// The chosen layout's own sub-form needs a payment date, which is today here.
			tela.getBbCnab240().setDataPagamento(new Date());
			assertTrue(controlador.gravar(tela).getEsMensagens().estaVazio(), tela.getEsMensagens().toString());

			List<SrhRemessaBancoItemModel> itens = conexao.getEntityManager().createQuery("SELECT i FROM SrhRemessaBancoItemModel i WHERE i.remessa.entidade.codEntidade = :entidade",
					SrhRemessaBancoItemModel.class).setParameter("entidade", sessao.getCodEntidade()).getResultList();
			// There is one item, for the only servidor, carrying the homologated net of 6743.81.
			assertEquals(1, itens.size());
			assertEquals(folha.idServidor, itens.get(0).getPessoaPublica().getIdPessoaPublica());
			assertEquals("6743.81", itens.get(0).getVlLiquidoCalculo().toPlainString());
			// The file name carries the layout and sequential 1. Its text is decoded as
			// ISO-8859-1, and 6743.81 must appear in cents as 674381 at the end of a zero-filled
			// field after BRL.
			String arquivo = new String(conexao.getEntityManager().createQuery("SELECT t.arquivo FROM WebTarefaModel t WHERE t.entidade.codEntidade = :entidade"
					+ " AND t.nmArquivo = 'REMESSA_BB_CNAB240_1.txt'", byte[].class).setParameter("entidade", sessao.getCodEntidade()).getSingleResult(), StandardCharsets.ISO_8859_1);
			// segmento A: banco/agência/conta do servidor e o líquido em centavos
			assertTrue(arquivo.contains("0010123450000000987650 MARIA APARECIDA SOUZA") && arquivo.contains("BRL000000000000000000000000674381"), arquivo);

			// o cálculo remetido aparece desabilitado, e o sequencial seguinte é oferecido
			GeracaoRemessaBancoModelView novaTela = controlador.carregarTela(null);
			assertEquals(List.of("MENSAL"), ids(novaTela.getSeletorDeCalculos().getNaoSelecionados()));
			assertTrue(!novaTela.getSeletorDeCalculos().getNaoSelecionados().get(0).isHabilitado());
			// After one file has been generated, the screen offers sequential 2.
			assertEquals(2, novaTela.getBbCnab240().getNrSequencialArquivo());
		}
	}

	/**
	 * Returns the selector item ids in list order.
	 */
	private static List<String> ids(List<ItemSeletor> itens) {
		return itens.stream().map(ItemSeletor::getId).collect(Collectors.toList());
	}

	/**
	 * Moves every unselected item into the selected list, leaving nothing unselected.
	 */
	private static void selecionarTodos(SeletorGenerico seletor) {
		seletor.getSelecionados().addAll(seletor.getNaoSelecionados());
		seletor.getNaoSelecionados().clear();
	}
}
