package es.solbetra.controlador.cadastro.pessoapublica.comissionado;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import es.brucutu.front.mensagem.EsMensagens;
import es.solbetra.business.pessoa.pessoapublica.SrhPessoaPublicaBO;
import es.solbetra.controlador.cadastro.pessoapublica.ComissionadoControlador;
import es.solbetra.controlador.cadastro.pessoapublica.DadosPessoaPublica;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorModel;
import es.solbetra.types.TipoPessoaPublicaType;

import java.sql.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

class ComissionadoCadastroTest {

	private static EsMensagens validar(DadosPessoaPublica dados, ComissionadoCadastroModelView comissionado) {
		EsMensagens erros = new CadastroComissionadoValidador(dados.dao).validar(comissionado);
		erros.adicionar(CadastroComissionadoValidador.validarSeJaExisteComissionadoAtivo(comissionado, dados.dao));
		return erros;
	}

	@Test
	void gravaConsultaAlteraEExcluiComissionadoERecusaSegundoAtivoNoMesmoCpf() {
		try (DadosPessoaPublica dados = new DadosPessoaPublica()) {
			ComissionadoControlador controlador = new ComissionadoControlador(dados.dao);
			ComissionadoCadastroModelView novo = controlador.carregarTela(null,
					DadosPessoaPublica.formulario(dados.servidor("matricula:601, dtExercicio:'2024-02-01', nrFicha:'C-1'"), ComissionadoCadastroModelView.class));
			EsMensagens erros = validar(dados, novo);
			assertFalse(erros.contemAvisoOuErro(), DadosPessoaPublica.textos(erros).toString());
			SrhPessoaPublicaBO bo = new SrhPessoaPublicaBO(dados.dao);
			bo.insertServidor(ComissionadoModelViewAdapter.instanciar(novo), novo, novo.getListLocalTrabalho());

			dados.conexao.getEntityManager().clear();
			SrhServidorModel gravado = bo.getServidorByMatricula(601);
			assertEquals(TipoPessoaPublicaType.COMISSIONADO, gravado.getTipoPessoaPublica());
			ComissionadoCadastroModelView tela = controlador.carregarTela(gravado, new ComissionadoCadastroModelView());
			assertEquals(dados.codPessoa, tela.getCodPessoa());
			assertEquals(dados.idCargo, tela.getIdSrhCargo());
			assertEquals(dados.idNivelSalarial, tela.getIdNivelSalarial());
			assertEquals(Date.valueOf("2024-02-01"), tela.getDtExercicio());

			ComissionadoCadastroModelView segundo = DadosPessoaPublica.formulario(dados.servidor("matricula:602, dtExercicio:'2024-02-01'"), ComissionadoCadastroModelView.class);
			assertEquals(List.of("Não é permitido mais de um comissionado ativo no mesmo cpf."), DadosPessoaPublica.textos(validar(dados, segundo)));

			dados.manterFormaPagamento(gravado);
			ComissionadoCadastroModelView alterado = DadosPessoaPublica.formulario(dados.servidor("idPessoaPublica:" + gravado.getIdPessoaPublica()
					+ ", matricula:601, dtExercicio:'2024-03-01', nrFicha:'C-2'"), ComissionadoCadastroModelView.class);
			erros = validar(dados, alterado);
			assertFalse(erros.contemAvisoOuErro(), DadosPessoaPublica.textos(erros).toString());
			bo.updateServidor(ComissionadoModelViewAdapter.instanciar(alterado), alterado, alterado.getListLocalTrabalho());
			dados.conexao.getEntityManager().clear();
			gravado = bo.getServidorByMatricula(601);
			assertEquals("C-2", gravado.getNrFicha());
			assertEquals(Date.valueOf("2024-03-01"), gravado.getDtExercicio());

			bo.excluirServidor(gravado.getIdPessoaPublica());
			dados.conexao.getEntityManager().clear();
			assertNull(bo.getPessoaPublicaByMatricula(601));
		}
	}
}
