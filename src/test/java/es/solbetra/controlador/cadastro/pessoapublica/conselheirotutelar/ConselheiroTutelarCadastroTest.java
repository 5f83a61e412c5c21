package es.solbetra.controlador.cadastro.pessoapublica.conselheirotutelar;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import es.brucutu.front.mensagem.EsMensagens;
import es.solbetra.business.pessoa.pessoapublica.SrhPessoaPublicaBO;
import es.solbetra.controlador.cadastro.pessoapublica.DadosPessoaPublica;
import es.solbetra.model.pessoa.publica.conselheiro.SrhConselheiroTutelarModel;
import es.solbetra.types.TipoPessoaPublicaType;

import java.sql.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

class ConselheiroTutelarCadastroTest {

	private static String json(DadosPessoaPublica dados, int idCategoria, String outros) {
		return "{" + dados.comuns() + ", matricula:1401, idSrhCargo:" + dados.idCargo + ", idNivelSalarial:" + dados.idNivelSalarial + ", idCargaHoraria:"
				+ dados.idCargaHoraria + ", idOcupacao:" + dados.idOcupacao + ", idEsocialCategoriaTrabalhadorTabela1:" + idCategoria + ", " + outros + "}";
	}

	@Test
	void gravaAlteraEExcluiConselheiroTutelarEEnviaAoEsocial() {
		try (DadosPessoaPublica dados = new DadosPessoaPublica()) {
			int idCategoria = dados.categoriaEsocial("771");
			ConselheiroTutelarCadastroModelView novo = DadosPessoaPublica.formulario(json(dados, idCategoria, "dtExercicio:'2024-01-08'"), ConselheiroTutelarCadastroModelView.class);
			CadastroConselheiroTutelarValidador validador = new CadastroConselheiroTutelarValidador(dados.dao);
			EsMensagens erros = validador.validar(novo);
			assertFalse(erros.contemAvisoOuErro(), DadosPessoaPublica.textos(erros).toString());
			SrhPessoaPublicaBO bo = new SrhPessoaPublicaBO(dados.dao);
			bo.insertConselheiroTutelar(ConselheiroTutelarCadastroModelViewAdapter.instanciar(novo), novo);

			dados.conexao.getEntityManager().clear();
			SrhConselheiroTutelarModel gravado = (SrhConselheiroTutelarModel) bo.getPessoaPublicaByMatricula(1401);
			assertEquals(TipoPessoaPublicaType.CONSELHEIRO, gravado.getTipoPessoaPublica());
			assertEquals(Date.valueOf("2024-01-08"), gravado.getDtExercicio());
			assertEquals(dados.idNivelSalarial, gravado.getNivelSalarial().getIdNivelSalarial());
			assertEquals(dados.idCargo, gravado.getCargo().getIdSrhCargo());
			assertEquals(dados.idOcupacao, gravado.getOcupacao().getIdOcupacao());

			dados.manterFormaPagamento(gravado);
			ConselheiroTutelarCadastroModelView alterado = DadosPessoaPublica.formulario(json(dados, idCategoria, "idPessoaPublica:" + gravado.getIdPessoaPublica()
					+ ", dtExercicio:'2024-01-15'"), ConselheiroTutelarCadastroModelView.class);
			erros = validador.validar(alterado);
			assertFalse(erros.contemAvisoOuErro(), DadosPessoaPublica.textos(erros).toString());
			bo.updateConselheiroTutelar(ConselheiroTutelarCadastroModelViewAdapter.instanciar(alterado), alterado);
			dados.conexao.getEntityManager().clear();
			gravado = (SrhConselheiroTutelarModel) bo.getPessoaPublicaByMatricula(1401);
			assertEquals(Date.valueOf("2024-01-15"), gravado.getDtExercicio());
			assertEquals(1, gravado.getListaFormaPagamentoPessoaPublica().size());

			bo.excluirConselheiro(gravado.getIdPessoaPublica());
			dados.conexao.getEntityManager().clear();
			assertNull(bo.getPessoaPublicaByMatricula(1401));
			assertEquals(List.of("TRABALHADOR_SEM_VINCULO_CONSELHEIRO_TUTELAR", "TRABALHADOR_SEM_VINCULO_CONSELHEIRO_TUTELAR",
					"TRABALHADOR_SEM_VINCULO_CONSELHEIRO_TUTELAR exclusão"), dados.enviosEsocial(gravado.getIdPessoaPublica()));
		}
	}
}
