package es.solbetra.controlador.cadastro.pessoapublica.efetivo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import es.brucutu.front.mensagem.EsMensagens;
import es.solbetra.business.pessoa.pessoapublica.SrhPessoaPublicaBO;
import es.solbetra.controlador.cadastro.pessoapublica.DadosPessoaPublica;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorModel;
import es.solbetra.types.TipoPessoaPublicaType;
import es.solbetra.types.TpVinculoRaisType;

import java.sql.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

class EfetivoCadastroTest {

	@Test
	void gravaConsultaAlteraEExcluiEfetivo() {
		try (DadosPessoaPublica dados = new DadosPessoaPublica()) {
			String categoria = ", idEsocialCategoriaTrabalhadorTabela1:" + dados.categoriaEsocial("301");
			EfetivoControlador controlador = new EfetivoControlador(dados.dao);
			EfetivoCadastroModelView novo = controlador.carregarTela(null,
					DadosPessoaPublica.formulario(dados.servidor("matricula:501, dtExercicio:'2024-02-01', nrFicha:'F-1'" + categoria), EfetivoCadastroModelView.class));
			EsMensagens erros = new CadastroEfetivoValidador(dados.dao).validar(novo);
			assertFalse(erros.contemAvisoOuErro(), DadosPessoaPublica.textos(erros).toString());
			SrhPessoaPublicaBO bo = new SrhPessoaPublicaBO(dados.dao);
			bo.insertServidor(EfetivoModelViewAdapter.instanciar(novo), novo, novo.getListLocalTrabalho());

			dados.conexao.getEntityManager().clear();
			SrhServidorModel gravado = bo.getServidorByMatricula(501);
			assertEquals(TipoPessoaPublicaType.EFETIVO, gravado.getTipoPessoaPublica());
			EfetivoCadastroModelView tela = controlador.carregarTela(gravado, new EfetivoCadastroModelView());
			assertEquals(dados.codPessoa, tela.getCodPessoa());
			assertEquals("F-1", tela.getNrFicha());
			assertEquals(dados.idLocalExercicio, tela.getIdLocalExercicio());
			assertEquals(dados.idCargo, tela.getIdSrhCargo());
			assertEquals(dados.idNivelSalarial, tela.getIdNivelSalarial());
			assertEquals(dados.idOcupacao, tela.getIdOcupacao());
			assertEquals(Date.valueOf("2024-02-01"), tela.getDtExercicio());
			assertEquals(Date.valueOf("2024-01-10"), tela.getDtNomeacao());
			assertEquals(TpVinculoRaisType.SERVIDOR_REGIME_JURIDICO_UNICO_RGPS, tela.getTpVinculoRais());

			dados.manterFormaPagamento(gravado);
			EfetivoCadastroModelView alterado = DadosPessoaPublica.formulario(dados.servidor("idPessoaPublica:" + gravado.getIdPessoaPublica()
					+ ", matricula:501, dtExercicio:'2024-03-01', nrFicha:'F-2'" + categoria), EfetivoCadastroModelView.class);
			erros = new CadastroEfetivoValidador(dados.dao).validar(alterado);
			assertFalse(erros.contemAvisoOuErro(), DadosPessoaPublica.textos(erros).toString());
			bo.updateServidor(EfetivoModelViewAdapter.instanciar(alterado), alterado, alterado.getListLocalTrabalho());
			dados.conexao.getEntityManager().clear();
			gravado = bo.getServidorByMatricula(501);
			assertEquals("F-2", gravado.getNrFicha());
			assertEquals(1, gravado.getListaFormaPagamentoPessoaPublica().size());
			assertEquals(Date.valueOf("2024-03-01"), gravado.getDtExercicio());

			bo.excluirServidor(gravado.getIdPessoaPublica());
			dados.conexao.getEntityManager().clear();
			assertNull(bo.getPessoaPublicaByMatricula(501));
			assertEquals(List.of("TRABALHADOR_COM_VINCULO_EFETIVO", "TRABALHADOR_COM_VINCULO_EFETIVO", "TRABALHADOR_COM_VINCULO_EFETIVO exclusão"),
					dados.enviosEsocial(gravado.getIdPessoaPublica()));
		}
	}
}
