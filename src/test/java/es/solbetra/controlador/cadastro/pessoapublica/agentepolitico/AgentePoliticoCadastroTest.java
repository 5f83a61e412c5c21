package es.solbetra.controlador.cadastro.pessoapublica.agentepolitico;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import es.brucutu.front.mensagem.EsMensagens;
import es.solbetra.business.pessoa.pessoapublica.SrhPessoaPublicaBO;
import es.solbetra.controlador.cadastro.pessoapublica.AgentePoliticoControlador;
import es.solbetra.controlador.cadastro.pessoapublica.DadosPessoaPublica;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorModel;
import es.solbetra.types.TipoPessoaPublicaType;

import java.sql.Date;

import org.junit.jupiter.api.Test;

class AgentePoliticoCadastroTest {

	@Test
	void gravaConsultaAlteraEExcluiAgentePolitico() {
		try (DadosPessoaPublica dados = new DadosPessoaPublica()) {
			AgentePoliticoControlador controlador = new AgentePoliticoControlador(dados.dao);
			AgentePoliticoCadastroModelView novo = controlador.carregarTela(null,
					DadosPessoaPublica.formulario(dados.servidor("matricula:701, dtExercicio:'2024-01-01'"), AgentePoliticoCadastroModelView.class));
			EsMensagens erros = new CadastroAgentePoliticoValidador(dados.dao).validar(novo);
			assertFalse(erros.contemAvisoOuErro(), DadosPessoaPublica.textos(erros).toString());
			SrhPessoaPublicaBO bo = new SrhPessoaPublicaBO(dados.dao);
			bo.insertServidor(AgentePoliticoModelViewAdapter.instanciar(novo), novo, novo.getListLocalTrabalho());

			dados.conexao.getEntityManager().clear();
			SrhServidorModel gravado = bo.getServidorByMatricula(701);
			assertEquals(TipoPessoaPublicaType.AGENTE_POLITICO, gravado.getTipoPessoaPublica());
			AgentePoliticoCadastroModelView tela = controlador.carregarTela(gravado, new AgentePoliticoCadastroModelView());
			assertEquals(dados.codPessoa, tela.getCodPessoa());
			assertEquals(dados.idCargo, tela.getIdSrhCargo());
			assertEquals(dados.idNivelSalarial, tela.getIdNivelSalarial());
			assertEquals(Date.valueOf("2024-01-10"), tela.getDtNomeacao());

			dados.manterFormaPagamento(gravado);
			AgentePoliticoCadastroModelView alterado = DadosPessoaPublica.formulario(dados.servidor("idPessoaPublica:" + gravado.getIdPessoaPublica()
					+ ", matricula:701, dtExercicio:'2024-01-15'"), AgentePoliticoCadastroModelView.class);
			erros = new CadastroAgentePoliticoValidador(dados.dao).validar(alterado);
			assertFalse(erros.contemAvisoOuErro(), DadosPessoaPublica.textos(erros).toString());
			bo.updateServidor(AgentePoliticoModelViewAdapter.instanciar(alterado), alterado, alterado.getListLocalTrabalho());
			dados.conexao.getEntityManager().clear();
			assertEquals(Date.valueOf("2024-01-15"), bo.getServidorByMatricula(701).getDtExercicio());

			bo.excluirServidor(gravado.getIdPessoaPublica());
			dados.conexao.getEntityManager().clear();
			assertNull(bo.getPessoaPublicaByMatricula(701));
		}
	}
}
