/*
 * Tests AposentadoControlador with a DadosPessoaPublica fixture, using forms assembled by hand
 * from the common parts and fixed retirement fields. A retirement type is stored first. Two
 * refused saves come next: one missing the payment start date and one with a zero amount. Then
 * retirees are stored under matrículas 1101 and 1102 for different people. The first retiree's
 * amount is changed and that retiree deleted, and the stored values and the eSocial sends are
 * checked after each step.
 */
package es.solbetra.controlador.cadastro.pessoapublica.aposentado;

import static es.solbetra.controlador.cadastro.pessoapublica.DadosPessoaPublica.ALTERADO;
import static es.solbetra.controlador.cadastro.pessoapublica.DadosPessoaPublica.EXCLUIDO;
import static es.solbetra.controlador.cadastro.pessoapublica.DadosPessoaPublica.INCLUIDO;
import static es.solbetra.controlador.cadastro.pessoapublica.DadosPessoaPublica.textos;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import es.solbetra.controlador.cadastro.pessoapublica.DadosPessoaPublica;
import es.solbetra.model.SrhTipoAposentadoriaModel;
import es.solbetra.model.pessoa.publica.aposentado.SrhAposentadoModel;
import es.solbetra.types.TipoPessoaPublicaType;

import java.math.BigDecimal;
import java.util.List;

import org.junit.jupiter.api.Test;

class AposentadoCadastroTest {

	@Test
	void gravaDoisAlteraUmEExcluiUmAposentadoERecusaSemInicioDoPagamento() {
		try (DadosPessoaPublica dados = new DadosPessoaPublica()) {
			// Storing the retirement type needs an open transaction on the fixture's connection.
			// It is committed before the controller looks the type up.
			dados.conexao.beginTransaction();
			String campos = ", idTipoAposentadoria:" + dados.inserir(SrhTipoAposentadoriaModel.class, "codigo", 1, "descricao", "Voluntária").getIdTipoAposentadoria()
					+ ", dtInicioPagamento:'2024-04-01'";
			dados.conexao.commitTransaction();
			AposentadoControlador controlador = new AposentadoControlador(dados.dao);
			// The later dtInicioPagamento:null replaces the April date that campos carries, so
			// only the start-date message appears.
			assertEquals(List.of("O campo Data Início do pagamento deve ser informado."), textos(controlador.gravar(formulario(dados, "matricula:1101" + campos
					+ ", dtInicioPagamento:null"))));
			// The later valorAposentadoria:0.00 replaces the form's 2500.50, and a zero amount is
			// refused.
			assertEquals(List.of("O valor do campo Valor da aposentadoria é inválido."), textos(controlador.gravar(formulario(dados, "matricula:1101" + campos
					+ ", valorAposentadoria:0.00"))));
			assertNull(dados.gravada(1101));

			assertEquals(INCLUIDO, textos(controlador.gravar(formulario(dados, "matricula:1101" + campos))));
			assertEquals(INCLUIDO, textos(controlador.gravar(formulario(dados, "matricula:1102, codPessoa:" + dados.outraPessoa() + campos))));
			SrhAposentadoModel gravado = (SrhAposentadoModel) dados.gravada(1101);
			assertEquals(TipoPessoaPublicaType.APOSENTADO, gravado.getTipoPessoaPublica());
			// compareTo ignores scale, so a stored 2500.5 or 2500.50 both match; BigDecimal.equals
			// would reject the first.
			assertEquals(0, new BigDecimal("2500.50").compareTo(gravado.getValor()));

			// Required before the change, so the update posts the stored payment form with IGNORE
			// instead of inserting a new one.
			dados.manterFormaPagamento(gravado);
			// The change sets the amount to 2700, written after the form's default 2500.50.
			AposentadoCadastroModelView alterado = controlador.gravar(formulario(dados, "idPessoaPublica:" + gravado.getIdPessoaPublica() + ", matricula:1101" + campos
					+ ", valorAposentadoria:2700"));
			assertEquals(ALTERADO, textos(alterado));
			assertEquals(0, new BigDecimal("2700").compareTo(((SrhAposentadoModel) dados.gravada(1101)).getValor()));

			assertEquals(EXCLUIDO, textos(controlador.excluir(alterado)));
			assertNull(dados.gravada(1101));
			assertNotNull(dados.gravada(1102));
			// Two sends for the insert and the change, then the exclusion, all under 1101's id.
			assertEquals(List.of("BENEFICIARIO_APOSENTADO", "BENEFICIARIO_APOSENTADO", "BENEFICIARIO_APOSENTADO exclusão"), dados.enviosEsocial(gravado.getIdPessoaPublica()));
		}
	}

	/**
	 * Every retiree form carries these fixed fields. campos comes last, so its keys override any
	 * earlier key with the same name.
	 */
	private static AposentadoCadastroModelView formulario(DadosPessoaPublica dados, String campos) {
		return DadosPessoaPublica.formulario("{" + dados.comuns() + ", valorAposentadoria:2500.50, percAposentadoria:100, codigoCargo:'10', descricaoCargo:'Assistente',"
				+ " descricaoNivelSalarial:'A1', codEntidadeTce:1, tipoPopulacaoCoberta:'CIVIL', tipoBeneficiario:'IDADE', situacaoBeneficio:'CONCEDIDO_PELO_PROPRIO_ENTE',"
				+ " paridade:true, suspenderBeneficio:'NAO', " + campos + "}", AposentadoCadastroModelView.class);
	}
}
