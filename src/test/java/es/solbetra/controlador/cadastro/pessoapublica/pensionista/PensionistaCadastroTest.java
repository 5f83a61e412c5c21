package es.solbetra.controlador.cadastro.pessoapublica.pensionista;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import es.brucutu.front.mensagem.EsMensagens;
import es.solbetra.business.pessoa.pessoapublica.SrhPessoaPublicaBO;
import es.solbetra.controlador.cadastro.pessoapublica.DadosPessoaPublica;
import es.solbetra.model.SrhCondicaoDependenciaPensionistaModel;
import es.solbetra.model.pessoa.publica.pensionista.SrhPensionistaModel;
import es.solbetra.types.TipoPessoaPublicaType;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

class PensionistaCadastroTest {

	private static String json(DadosPessoaPublica dados, int idCondicao, String outros) {
		return "{" + dados.comuns() + ", matricula:1201, idCondicaoDependenciaPensio:" + idCondicao + ", dtInicioPagamento:'2024-05-01', valorPensao:1800,"
				+ " percBeneficio:100, matriculaServidorOriginadorEquiplano:'77', situacaoBeneficio:'CONCEDIDO_PELO_PROPRIO_ENTE', suspenderBeneficio:'NAO', " + outros + "}";
	}

	@Test
	void gravaAlteraEExcluiPensionistaEExigeDadosDoServidorOriginador() {
		try (DadosPessoaPublica dados = new DadosPessoaPublica()) {
			dados.conexao.beginTransaction();
			int idCondicao = dados.id(dados.inserir(SrhCondicaoDependenciaPensionistaModel.class));
			dados.conexao.commitTransaction();

			CadastroPensionistaValidador validador = new CadastroPensionistaValidador(dados.dao);
			PensionistaCadastroModelView semOriginador = DadosPessoaPublica.formulario(json(dados, idCondicao, "tpSituacaoServidorSiap:'PENSIONISTA', tpDepInstPensao:'AGREGADOS_OUTROS'"), PensionistaCadastroModelView.class);
			assertEquals(List.of("O campo Servidor originador - Nome deve ser informado.", "O campo Servidor originador - CPF deve ser informado.",
					"O campo Servidor originador - Data de nascimento deve ser informado.", "O campo Servidor originador - Código Entidade TCE deve ser informado.",
					"O campo Servidor originador - Tipo Identificação Servidor deve ser informado.", "[eSocial] Descrição da Dependência Instituidor é obrigatória quando"
					+ " Tipo de Pensão por Morte \r\nfor igual a 99 - Agregados/Outros, conforme norma técnica 05/2025."), DadosPessoaPublica.textos(validador.validar(semOriginador)));

			PensionistaCadastroModelView novo = DadosPessoaPublica.formulario(json(dados, idCondicao, "tpSituacaoServidorSiap:'BENEFICIARIO_INDENIZACAO'"), PensionistaCadastroModelView.class);
			EsMensagens erros = validador.validar(novo);
			assertFalse(erros.contemAvisoOuErro(), DadosPessoaPublica.textos(erros).toString());
			SrhPessoaPublicaBO bo = new SrhPessoaPublicaBO(dados.dao);
			bo.insertPensionista(PensionistaModelViewAdapter.instanciar(novo), novo.getListaFormaPagamento());

			dados.conexao.getEntityManager().clear();
			SrhPensionistaModel gravado = (SrhPensionistaModel) bo.getPessoaPublicaByMatricula(1201);
			assertEquals(TipoPessoaPublicaType.PENSIONISTA, gravado.getTipoPessoaPublica());
			assertEquals(dados.codPessoa, gravado.getPessoaFisica().getCodPessoa());
			assertEquals(0, new BigDecimal("1800").compareTo(gravado.getVlPensao()));
			assertEquals(Date.valueOf("2024-05-01"), gravado.getDataInicio());

			dados.manterFormaPagamento(gravado);
			PensionistaCadastroModelView alterado = DadosPessoaPublica.formulario(json(dados, idCondicao, "idPessoaPublica:" + gravado.getIdPessoaPublica()
					+ ", tpSituacaoServidorSiap:'BENEFICIARIO_INDENIZACAO', valorPensao:1950"), PensionistaCadastroModelView.class);
			erros = validador.validar(alterado);
			assertFalse(erros.contemAvisoOuErro(), DadosPessoaPublica.textos(erros).toString());
			bo.updatePensionista(PensionistaModelViewAdapter.instanciar(alterado), alterado.getListaFormaPagamento(), alterado.getListVerbaAlternativa());
			dados.conexao.getEntityManager().clear();
			gravado = (SrhPensionistaModel) bo.getPessoaPublicaByMatricula(1201);
			assertEquals(0, new BigDecimal("1950").compareTo(gravado.getVlPensao()));
			assertEquals(1, gravado.getListaFormaPagamentoPessoaPublica().size());

			bo.excluirPensionista(gravado.getIdPessoaPublica());
			dados.conexao.getEntityManager().clear();
			assertNull(bo.getPessoaPublicaByMatricula(1201));
			assertEquals(List.of("BENEFICIARIO_PENSIONISTA", "BENEFICIARIO_PENSIONISTA", "BENEFICIARIO_PENSIONISTA exclusão"), dados.enviosEsocial(gravado.getIdPessoaPublica()));
		}
	}
}
