package es.solbetra.controlador.cadastro.pessoapublica.estagiario;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import es.brucutu.front.mensagem.EsMensagens;
import es.solbetra.business.pessoa.pessoapublica.SrhPessoaPublicaBO;
import es.solbetra.controlador.cadastro.pessoapublica.DadosPessoaPublica;
import es.solbetra.model.pessoa.publica.estagiario.SrhEstagiarioModel;
import es.solbetra.types.TipoPessoaPublicaType;

import java.sql.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

class EstagiarioCadastroTest {

	private static String json(DadosPessoaPublica dados, int idCategoria, String outros) {
		return "{" + dados.comuns() + ", matricula:1301, dtInicioEstagio:'2024-03-04', dtTerminoContrato:'2025-03-03', vlBolsa:900, idCargaHoraria:" + dados.idCargaHoraria
				+ ", idOcupacao:" + dados.idOcupacao + ", categoriaProfissionalSiope:'NAO_ENUMERADO', idEsocialCategoriaTrabalhadorTabela1:" + idCategoria + ", " + outros + "}";
	}

	@Test
	void gravaAlteraEExcluiEstagiarioEEnviaAoEsocial() {
		try (DadosPessoaPublica dados = new DadosPessoaPublica()) {
			int idCategoria = dados.categoriaEsocial("901");
			EstagiarioCadastroModelView novo = DadosPessoaPublica.formulario(json(dados, idCategoria, "jornadasTrabalho:[]"), EstagiarioCadastroModelView.class);
			EsMensagens erros = new CadastroEstagiarioValidador().validar(novo, dados.dao);
			assertFalse(erros.contemAvisoOuErro(), DadosPessoaPublica.textos(erros).toString());
			SrhPessoaPublicaBO bo = new SrhPessoaPublicaBO(dados.dao);
			bo.insertEstagiario(EstagiarioModelViewAdapter.instanciar(novo), novo);

			dados.conexao.getEntityManager().clear();
			SrhEstagiarioModel gravado = (SrhEstagiarioModel) bo.getPessoaPublicaByMatricula(1301);
			assertEquals(TipoPessoaPublicaType.ESTAGIARIO, gravado.getTipoPessoaPublica());
			assertEquals(Date.valueOf("2024-03-04"), gravado.getDataInicio());
			assertEquals(Date.valueOf("2025-03-03"), gravado.getDtTerminoContrato());
			assertEquals(dados.idOcupacao, gravado.getOcupacao().getIdOcupacao());

			dados.manterFormaPagamento(gravado);
			EstagiarioCadastroModelView alterado = DadosPessoaPublica.formulario(json(dados, idCategoria, "idPessoaPublica:" + gravado.getIdPessoaPublica()
					+ ", dtTerminoContrato:'2025-09-03', " + dados.jornada()), EstagiarioCadastroModelView.class);
			erros = new CadastroEstagiarioValidador().validar(alterado, dados.dao);
			assertFalse(erros.contemAvisoOuErro(), DadosPessoaPublica.textos(erros).toString());
			bo.updateEstagiario(EstagiarioModelViewAdapter.instanciar(alterado), alterado);
			dados.conexao.getEntityManager().clear();
			gravado = bo.getEstagiarioPorIdPessoaPublica(gravado.getIdPessoaPublica());
			assertEquals(Date.valueOf("2025-09-03"), gravado.getDtTerminoContrato());
			assertEquals(1, gravado.getJornadasTrabalho().size());

			bo.excluirEstagiario(gravado.getIdPessoaPublica());
			dados.conexao.getEntityManager().clear();
			assertNull(bo.getPessoaPublicaByMatricula(1301));
			assertEquals(List.of("TRABALHADOR_SEM_VINCULO_ESTAGIARIO", "TRABALHADOR_SEM_VINCULO_ESTAGIARIO", "TRABALHADOR_SEM_VINCULO_ESTAGIARIO exclusão"),
					dados.enviosEsocial(gravado.getIdPessoaPublica()));
		}
	}
}
