/*
 * Tests AutonomoRpaBO, which stores an RPA for an autônomo together with its list of services.
 * Requests are built as AutonomoRpaView from JSON, the way the screen sends them, and results are
 * read back either as message texts or through fresh connections. The first test saves, lists,
 * saves again and deletes one RPA. The second checks the required fields and, once the parameter
 * validarCompetenciaRpa is SIM, the rule that the date must fall inside the competência.
 */
package es.solbetra.business.autonomorpa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import es.brucutu.front.mensagem.Mensagem;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.solbetra.DadosDeTeste;
import es.solbetra.SessaoDeTeste;
import es.solbetra.controlador.cadastro.autonomorpa.AutonomoRpaView;
import es.solbetra.model.SrhAutonomoModel;
import es.solbetra.model.SrhAutonomoRpaModel;
import es.solbetra.model.SrhParametroModel;
import es.solbetra.model.pessoa.SrhPessoaFisicaModel;
import es.solbetra.types.TpSimNaoType;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import com.google.gson.GsonBuilder;

class AutonomoRpaBOTest {

	private static AutonomoRpaView view(String json) {
		// Dates in the JSON are parsed with the yyyy-MM-dd pattern. Gson's lenient parsing in
		// fromJson accepts the unquoted keys and single-quoted strings these tests write.
		return new GsonBuilder().setDateFormat("yyyy-MM-dd").create().fromJson(json, AutonomoRpaView.class);
	}

	private static List<String> textos(AutonomoRpaView view) {
		// Returns the message texts in the order the view holds them.
		return view.getEsMensagens().getMensagens().stream().map(Mensagem::getMensagem).collect(Collectors.toList());
	}

	@Test
	void gravaListaAlteraEExcluiRpa() {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		try (Conexao conexao = new Conexao(sessao)) {
			conexao.beginTransaction();
			// Creates an autônomo with matrícula 7001 on the base payroll's natural person; the
			// saved RPA is expected to point to it through codPessoa.
			DadosDeTeste.inserir(conexao, DadosDeTeste.novo(SrhAutonomoModel.class, "matricula", 7001, "pessoaFisica",
					conexao.buscar(SrhPessoaFisicaModel.class, folha.codPessoa), "entidade", sessao.getEntidade()));
			conexao.commitTransaction();
		}
		AutonomoRpaBO bo = new AutonomoRpaBO(sessao);
		String data = new SimpleDateFormat("yyyy-MM-dd").format(folha.competencia.getPrimeiroDia());
		// The second service is marked DELETE, so only "Pintura" should be stored, as the
		// single-result query below checks.
		AutonomoRpaView rpa = bo.gravar(view("{codPessoa:" + folha.codPessoa + ", dataLancamento:'" + data + "', percentualIss:5,"
				+ " listaServico:[{descricao:'Pintura', valor:1500}, {tpAction:'DELETE', descricao:'Retirado', valor:1}]}"));
		assertEquals(List.of("Registro incluído com sucesso."), textos(rpa));

		try (Conexao conexao = new Conexao(sessao)) {
			List<SrhAutonomoRpaModel> lista = bo.listar(null, conexao);
			assertEquals(1, lista.size());
			SrhAutonomoRpaModel gravado = lista.get(0);
			assertEquals(rpa.getIdAutonomoRpa(), gravado.getIdAutonomoRpa());
			assertEquals(7001, gravado.getAutonomo().getMatricula());
			// getSingleResult throws when the query returns no row or several rows, so this also
			// proves exactly one service was stored.
			Object[] servico = (Object[]) conexao.getEntityManager().createQuery("SELECT s.descricao, s.valor FROM SrhAutonomoRpaServicoModel s WHERE s.autonomoRpa = :rpa")
					.setParameter("rpa", gravado).getSingleResult();
			assertEquals("Pintura", servico[0]);
			assertEquals(0, new BigDecimal("1500").compareTo((BigDecimal) servico[1]));
			// A newly saved RPA has no calculation yet.
			assertNull(bo.obterCalculoRpa(conexao, rpa.getIdAutonomoRpa()));
		}

		// Saving again replaces the services instead of adding to them.
		assertTrue(textos(bo.gravar(rpa)).contains("Registro alterado com sucesso."));
		try (Conexao conexao = new Conexao(sessao)) {
			assertEquals(1, bo.buscarAutonomoRpa(rpa.getIdAutonomoRpa(), conexao).getListaServico().size());
		}
		// Deleting the RPA leaves the unfiltered list empty.
		assertTrue(textos(bo.deletar(rpa)).contains("Registro excluído com sucesso."));
		try (Conexao conexao = new Conexao(sessao)) {
			assertEquals(0, bo.listar(null, conexao).size());
		}
	}

	@Test
	void recusaCamposFaltandoEDataForaDaCompetencia() {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		AutonomoRpaBO bo = new AutonomoRpaBO(sessao);
		// An empty request produces the three required-field messages in this order.
		assertEquals(List.of("O campo Autônomo deve ser informado.", "O campo Data do lançamento deve ser informado.", "O campo Serviço deve ser informado."),
				textos(bo.gravar(view("{}"))));

		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		try (Conexao conexao = new Conexao(sessao)) {
			// Loads the entity's parameter row by its id and switches validarCompetenciaRpa on, so
			// the competência check below applies.
			SrhParametroModel parametros = conexao.buscar(SrhParametroModel.class, conexao.getEntityManager()
					.createQuery("SELECT p.idParametro FROM SrhParametroModel p WHERE p.entidade.codEntidade = :e", Integer.class).setParameter("e", sessao.getCodEntidade()).getSingleResult());
			DadosDeTeste.campo(parametros, "validarCompetenciaRpa", TpSimNaoType.SIM);
			conexao.beginTransaction();
			conexao.atualizar(parametros);
			conexao.commitTransaction();
		}
		// One day's worth of milliseconds before the first day gives the previous month's last
		// day, which is outside the competência.
		String anterior = new SimpleDateFormat("yyyy-MM-dd").format(folha.competencia.getPrimeiroDia().getTime() - 86400000L);
		// No required-field message appears, because the autônomo, the date and a service are all
		// given. The service without a value triggers the description-and-value message.
		assertEquals(List.of("Data do lançamento de estar dentro da Competência vigente", "É obrigatório informar a Descrição e Valor do serviço"),
				textos(bo.gravar(view("{codPessoa:" + folha.codPessoa + ", dataLancamento:'" + anterior + "', listaServico:[{descricao:'Sem valor'}]}"))));
	}
}
