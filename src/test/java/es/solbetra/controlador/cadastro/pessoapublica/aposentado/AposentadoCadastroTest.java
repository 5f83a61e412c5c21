package es.solbetra.controlador.cadastro.pessoapublica.aposentado;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import es.brucutu.front.mensagem.EsMensagens;
import es.solbetra.business.pessoa.pessoapublica.SrhPessoaPublicaBO;
import es.solbetra.controlador.cadastro.pessoapublica.DadosPessoaPublica;
import es.solbetra.model.SrhTipoAposentadoriaModel;
import es.solbetra.model.pessoa.publica.aposentado.SrhAposentadoModel;
import es.solbetra.types.TipoPessoaPublicaType;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

class AposentadoCadastroTest {

	private static String json(DadosPessoaPublica dados, int idTipoAposentadoria, String outros) {
		return "{" + dados.comuns() + ", matricula:1101, idTipoAposentadoria:" + idTipoAposentadoria + ", dtInicioPagamento:'2024-04-01', valorAposentadoria:2500.50,"
				+ " percAposentadoria:100, codigoCargo:'10', descricaoCargo:'Assistente', descricaoNivelSalarial:'A1', codEntidadeTce:1, tipoPopulacaoCoberta:'CIVIL',"
				+ " tipoBeneficiario:'IDADE', situacaoBeneficio:'CONCEDIDO_PELO_PROPRIO_ENTE', paridade:true, " + outros + "}";
	}

	@Test
	void gravaAlteraEExcluiAposentadoEExigeMotivoDaSuspensao() {
		try (DadosPessoaPublica dados = new DadosPessoaPublica()) {
			dados.conexao.beginTransaction();
			int idTipo = dados.inserir(SrhTipoAposentadoriaModel.class, "codigo", 1, "descricao", "Voluntária").getIdTipoAposentadoria();
			dados.conexao.commitTransaction();

			CadastroAposentadoValidador validador = new CadastroAposentadoValidador(dados.dao);
			AposentadoCadastroModelView suspenso = DadosPessoaPublica.formulario(json(dados, idTipo, "suspenderBeneficio:'SIM'"), AposentadoCadastroModelView.class);
			assertEquals(List.of("[Suspensão do benefício]", "O campo \tMotivo da suspensão deve ser informado."), DadosPessoaPublica.textos(validador.validar(suspenso)));

			AposentadoCadastroModelView novo = DadosPessoaPublica.formulario(json(dados, idTipo, "suspenderBeneficio:'NAO'"), AposentadoCadastroModelView.class);
			EsMensagens erros = validador.validar(novo);
			assertFalse(erros.contemAvisoOuErro(), DadosPessoaPublica.textos(erros).toString());
			SrhPessoaPublicaBO bo = new SrhPessoaPublicaBO(dados.dao);
			bo.insertAposentado(AposentadoModelViewAdapter.instanciar(novo), novo.getListaFormaPagamento());

			dados.conexao.getEntityManager().clear();
			SrhAposentadoModel gravado = bo.getAposentadoPorMatricula(1101);
			assertEquals(TipoPessoaPublicaType.APOSENTADO, gravado.getTipoPessoaPublica());
			assertEquals(dados.codPessoa, gravado.getPessoaFisica().getCodPessoa());
			assertEquals(0, new BigDecimal("2500.50").compareTo(gravado.getValor()));
			assertEquals(Date.valueOf("2024-04-01"), gravado.getDataInicio());
			assertEquals(dados.idLocalExercicio, gravado.getLocalExercicio().getIdLocalExercicio());

			dados.manterFormaPagamento(gravado);
			AposentadoCadastroModelView alterado = DadosPessoaPublica.formulario(json(dados, idTipo, "idPessoaPublica:" + gravado.getIdPessoaPublica()
					+ ", suspenderBeneficio:'NAO', valorAposentadoria:2700"), AposentadoCadastroModelView.class);
			erros = validador.validar(alterado);
			assertFalse(erros.contemAvisoOuErro(), DadosPessoaPublica.textos(erros).toString());
			bo.updateAposentado(AposentadoModelViewAdapter.instanciar(alterado), alterado.getListaFormaPagamento(), alterado.getListVerbaAlternativa());
			dados.conexao.getEntityManager().clear();
			gravado = bo.getAposentadoPorMatricula(1101);
			assertEquals(0, new BigDecimal("2700").compareTo(gravado.getValor()));
			assertEquals(1, gravado.getListaFormaPagamentoPessoaPublica().size());

			bo.excluirAposentado(gravado.getIdPessoaPublica());
			dados.conexao.getEntityManager().clear();
			assertNull(bo.getPessoaPublicaByMatricula(1101));
			assertEquals(List.of("BENEFICIARIO_APOSENTADO", "BENEFICIARIO_APOSENTADO", "BENEFICIARIO_APOSENTADO exclusão"), dados.enviosEsocial(gravado.getIdPessoaPublica()));
		}
	}
}
