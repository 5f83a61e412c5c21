package es.solbetra.controlador.cadastro.pessoapublica.temporarioregimeespecial;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import es.brucutu.front.mensagem.EsMensagens;
import es.solbetra.business.pessoa.pessoapublica.SrhPessoaPublicaBO;
import es.solbetra.controlador.cadastro.pessoapublica.DadosPessoaPublica;
import es.solbetra.controlador.cadastro.pessoapublica.TemporarioRegimeEspecialControlador;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorModel;
import es.solbetra.types.TipoPessoaPublicaType;

import java.sql.Date;

import org.junit.jupiter.api.Test;

class TemporarioRegimeEspecialCadastroTest {

	private static EsMensagens validar(DadosPessoaPublica dados, TemporarioRegimeEspecialCadastroModelView temporario) {
		EsMensagens erros = new CadastroTemporarioRegimeEspecialValidador(dados.dao).validar(temporario);
		erros.adicionar(CadastroTemporarioRegimeEspecialValidador.validarJornadaTrabalho(temporario));
		return erros;
	}

	@Test
	void gravaContratoPorPrazoAlteraEExcluiTemporarioEExigeDataTermino() {
		try (DadosPessoaPublica dados = new DadosPessoaPublica()) {
			String campos = "matricula:901, dtExercicio:'2024-02-01', tpEsocialContratoTrabalho:'PRAZO_DETERMINADO_EM_DIAS', " + dados.jornada();
			TemporarioRegimeEspecialCadastroModelView semTermino = DadosPessoaPublica.formulario(dados.servidor(campos), TemporarioRegimeEspecialCadastroModelView.class);
			assertTrue(DadosPessoaPublica.textos(validar(dados, semTermino)).contains("O campo Data Término do Contrato deve ser informado."),
					DadosPessoaPublica.textos(validar(dados, semTermino)).toString());

			TemporarioRegimeEspecialControlador controlador = new TemporarioRegimeEspecialControlador(dados.dao);
			TemporarioRegimeEspecialCadastroModelView novo = controlador.carregarTela(null, DadosPessoaPublica.formulario(
					dados.servidor(campos + ", dataTerminoContrato:'2024-12-31'"), TemporarioRegimeEspecialCadastroModelView.class));
			EsMensagens erros = validar(dados, novo);
			assertFalse(erros.contemAvisoOuErro(), DadosPessoaPublica.textos(erros).toString());
			SrhPessoaPublicaBO bo = new SrhPessoaPublicaBO(dados.dao);
			bo.insertServidor(TemporarioRegimeEspecialModelViewAdapter.instanciar(novo), novo, novo.getListLocalTrabalho());

			dados.conexao.getEntityManager().clear();
			SrhServidorModel gravado = bo.getServidorByMatricula(901);
			assertEquals(TipoPessoaPublicaType.TEMPORARIO_REGIME_ESPECIAL, gravado.getTipoPessoaPublica());
			assertEquals(Date.valueOf("2024-12-31"), gravado.getDataTerminoContrato());
			TemporarioRegimeEspecialCadastroModelView tela = controlador.carregarTela(gravado, new TemporarioRegimeEspecialCadastroModelView());
			assertEquals(dados.idCargo, tela.getIdSrhCargo());
			assertEquals(Date.valueOf("2024-12-31"), tela.getDataTerminoContrato());

			dados.manterFormaPagamento(gravado);
			TemporarioRegimeEspecialCadastroModelView alterado = DadosPessoaPublica.formulario(dados.servidor("idPessoaPublica:" + gravado.getIdPessoaPublica()
					+ ", matricula:901, dtExercicio:'2024-02-01', tpEsocialContratoTrabalho:'PRAZO_DETERMINADO_EM_DIAS', dataTerminoContrato:'2025-06-30', jornadasTrabalho:[]"),
					TemporarioRegimeEspecialCadastroModelView.class);
			alterado.setJornadasTrabalho(tela.getJornadasTrabalho());
			erros = validar(dados, alterado);
			assertFalse(erros.contemAvisoOuErro(), DadosPessoaPublica.textos(erros).toString());
			bo.updateServidor(TemporarioRegimeEspecialModelViewAdapter.instanciar(alterado), alterado, alterado.getListLocalTrabalho());
			dados.conexao.getEntityManager().clear();
			gravado = bo.getServidorByMatricula(901);
			assertEquals(Date.valueOf("2025-06-30"), gravado.getDataTerminoContrato());

			bo.excluirServidor(gravado.getIdPessoaPublica());
			dados.conexao.getEntityManager().clear();
			assertNull(bo.getPessoaPublicaByMatricula(901));
		}
	}
}
