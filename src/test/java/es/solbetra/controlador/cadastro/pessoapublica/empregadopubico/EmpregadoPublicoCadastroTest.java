package es.solbetra.controlador.cadastro.pessoapublica.empregadopubico;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import es.brucutu.front.mensagem.EsMensagens;
import es.solbetra.business.pessoa.pessoapublica.SrhPessoaPublicaBO;
import es.solbetra.controlador.cadastro.pessoapublica.DadosPessoaPublica;
import es.solbetra.controlador.cadastro.pessoapublica.EmpregadoPublicoControlador;
import es.solbetra.model.SrhJornadaTrabPessoaPublicaModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorModel;
import es.solbetra.types.TipoPessoaPublicaType;
import es.solbetra.types.TpDiaSemanaType;

import java.util.List;

import org.junit.jupiter.api.Test;

class EmpregadoPublicoCadastroTest {

	private static EsMensagens validar(DadosPessoaPublica dados, EmpregadoPublicoCadastroModelView empregado) {
		EsMensagens erros = new CadastroEmpregadoPublicoValidador(dados.dao).validar(empregado);
		erros.adicionar(CadastroEmpregadoPublicoValidador.validarJornadaTrabalho(empregado));
		return erros;
	}

	@Test
	void gravaComJornadaAlteraEExcluiEmpregadoPublicoERecusaSemJornada() {
		try (DadosPessoaPublica dados = new DadosPessoaPublica()) {
			String campos = "matricula:801, dtExercicio:'2024-02-01', tpEsocialRegimeTrabalhista:'CLT'";
			EmpregadoPublicoCadastroModelView semJornada = DadosPessoaPublica.formulario(dados.servidor(campos), EmpregadoPublicoCadastroModelView.class);
			assertEquals(List.of("É obrigatório informar pelo menos uma jornada de trabalho na aba Horário."), DadosPessoaPublica.textos(validar(dados, semJornada)));

			EmpregadoPublicoControlador controlador = new EmpregadoPublicoControlador(dados.dao);
			EmpregadoPublicoCadastroModelView novo = controlador.carregarTela(null,
					DadosPessoaPublica.formulario(dados.servidor(campos + ", " + dados.jornada()), EmpregadoPublicoCadastroModelView.class));
			EsMensagens erros = validar(dados, novo);
			assertFalse(erros.contemAvisoOuErro(), DadosPessoaPublica.textos(erros).toString());
			SrhPessoaPublicaBO bo = new SrhPessoaPublicaBO(dados.dao);
			bo.insertServidor(EmpregadoPublicoModelViewAdapter.instanciar(novo), novo, novo.getListLocalTrabalho());

			dados.conexao.getEntityManager().clear();
			SrhServidorModel gravado = bo.getServidorByMatricula(801);
			assertEquals(TipoPessoaPublicaType.EMPREGADO_PUBLICO, gravado.getTipoPessoaPublica());
			List<SrhJornadaTrabPessoaPublicaModel> jornadas = gravado.getJornadasTrabalho();
			assertEquals(1, jornadas.size());
			assertEquals(TpDiaSemanaType.SEGUNDA, jornadas.get(0).getTpDiaSemana());
			EmpregadoPublicoCadastroModelView tela = controlador.carregarTela(gravado, new EmpregadoPublicoCadastroModelView());
			assertEquals(dados.idCargo, tela.getIdSrhCargo());
			assertEquals(1, tela.getJornadasTrabalho().size());

			dados.manterFormaPagamento(gravado);
			EmpregadoPublicoCadastroModelView alterado = DadosPessoaPublica.formulario(dados.servidor("idPessoaPublica:" + gravado.getIdPessoaPublica()
					+ ", matricula:801, dtExercicio:'2024-02-01', tpEsocialRegimeTrabalhista:'CLT', nrFicha:'E-2', jornadasTrabalho:[{tpAction:'IGNORE', idJornadaTrabPp:"
					+ jornadas.get(0).getIdJornadaTrabPp() + ", tpDiaSemana:'SEGUNDA', jornadaTrabalho:{idJornadaTrabalho:" + dados.idJornadaTrabalho + "}}]"),
					EmpregadoPublicoCadastroModelView.class);
			erros = validar(dados, alterado);
			assertFalse(erros.contemAvisoOuErro(), DadosPessoaPublica.textos(erros).toString());
			bo.updateServidor(EmpregadoPublicoModelViewAdapter.instanciar(alterado), alterado, alterado.getListLocalTrabalho());
			dados.conexao.getEntityManager().clear();
			gravado = bo.getServidorByMatricula(801);
			assertEquals("E-2", gravado.getNrFicha());
			assertEquals(1, gravado.getJornadasTrabalho().size());

			bo.excluirServidor(gravado.getIdPessoaPublica());
			dados.conexao.getEntityManager().clear();
			assertNull(bo.getPessoaPublicaByMatricula(801));
		}
	}
}
