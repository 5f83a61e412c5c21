/*
 * Runs the pensionista controller through a refusal, two inclusions, an alteration and an
 * exclusion. It then checks that the surviving record, once its suspension mark is cleared, is
 * found by the monthly calculation query. A condição de dependência row is committed first, and
 * its id goes into every form along with a pension value. formulario puts the caller's fragment
 * last, so a key repeated later replaces the earlier one.
 */
package es.solbetra.controlador.cadastro.pessoapublica.pensionista;

import static es.solbetra.controlador.cadastro.pessoapublica.DadosPessoaPublica.ALTERADO;
import static es.solbetra.controlador.cadastro.pessoapublica.DadosPessoaPublica.EXCLUIDO;
import static es.solbetra.controlador.cadastro.pessoapublica.DadosPessoaPublica.INCLUIDO;
import static es.solbetra.controlador.cadastro.pessoapublica.DadosPessoaPublica.textos;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import es.solbetra.business.calculo.mensal.CalculoMensalDAO;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.controlador.cadastro.pessoapublica.DadosPessoaPublica;
import es.solbetra.model.SrhCondicaoDependenciaPensionistaModel;
import es.solbetra.model.pessoa.publica.pensionista.SrhPensionistaModel;
import es.solbetra.types.TipoPessoaPublicaType;

import java.math.BigDecimal;
import java.util.List;

import org.junit.jupiter.api.Test;

class PensionistaCadastroTest {

	@Test
	void gravaDoisAlteraUmEExcluiUmPensionistaERecusaSemValor() {
		try (DadosPessoaPublica dados = new DadosPessoaPublica()) {
			dados.conexao.beginTransaction();
			// The row is inserted and committed before any save reads it. campos also sets a
			// default pension of 1800.
			String campos = ", idCondicaoDependenciaPensio:" + dados.id(dados.inserir(SrhCondicaoDependenciaPensionistaModel.class)) + ", valorPensao:1800";
			dados.conexao.commitTransaction();
			PensionistaControlador controlador = new PensionistaControlador(dados.dao);
			// valorPensao:null comes after campos and replaces the 1800, so the save is refused
			// and nothing is stored.
			assertEquals(List.of("O campo Valor da pensão deve ser informado."), textos(controlador.gravar(formulario(dados, "matricula:1201" + campos + ", valorPensao:null"))));
			assertNull(dados.gravada(1201));

			assertEquals(INCLUIDO, textos(controlador.gravar(formulario(dados, "matricula:1201" + campos))));
			assertEquals(INCLUIDO, textos(controlador.gravar(formulario(dados, "matricula:1202, codPessoa:" + dados.outraPessoa() + campos))));
			SrhPensionistaModel gravado = (SrhPensionistaModel) dados.gravada(1201);
			assertEquals(TipoPessoaPublicaType.PENSIONISTA, gravado.getTipoPessoaPublica());

			dados.manterFormaPagamento(gravado);
			// The later 1950 replaces the 1800 from campos, and the stored value checked below is
			// 1950.
			PensionistaCadastroModelView alterado = controlador.gravar(formulario(dados, "idPessoaPublica:" + gravado.getIdPessoaPublica() + ", matricula:1201" + campos
					+ ", valorPensao:1950"));
			assertEquals(ALTERADO, textos(alterado));
			// compareTo is used because equals would fail if the value were stored with another
			// scale, such as 1950.00.
			assertEquals(0, new BigDecimal("1950").compareTo(((SrhPensionistaModel) dados.gravada(1201)).getVlPensao()));

			assertEquals(EXCLUIDO, textos(controlador.excluir(alterado)));
			assertNull(dados.gravada(1201));
			assertNotNull(dados.gravada(1202));
			// a pensionista sem a marcação de suspensão (linha anterior à coluna) entra no cálculo mensal
			dados.conexao.beginTransaction();
			// A bulk JPQL update on the other record, 1202, committed in its own transaction.
			dados.conexao.getEntityManager().createQuery("UPDATE SrhPensionistaModel p SET p.suspenderBeneficio = NULL WHERE p.idPessoaPublica = :id")
					.setParameter("id", dados.gravada(1202).getIdPessoaPublica()).executeUpdate();
			dados.conexao.commitTransaction();
			// With 1201 excluded and 1202's mark cleared, exactly one pensionista is expected to
			// lack a monthly calculation in the current competência.
			assertEquals(1, new CalculoMensalDAO(dados.conexao.getEntityManager(), dados.sessao).getPensionistasSemCalculoMensalExecutado(List.of(),
					new CompetenciaBO(dados.dao).getCompetenciaAtual()).size());
			// Three sends for record 1201: the inclusion, the alteration and the exclusão.
			assertEquals(List.of("BENEFICIARIO_PENSIONISTA", "BENEFICIARIO_PENSIONISTA", "BENEFICIARIO_PENSIONISTA exclusão"), dados.enviosEsocial(gravado.getIdPessoaPublica()));
		}
	}

	private static PensionistaCadastroModelView formulario(DadosPessoaPublica dados, String campos) {
		return DadosPessoaPublica.formulario("{" + dados.comuns() + ", dtInicioPagamento:'2024-05-01', percBeneficio:100, matriculaServidorOriginadorEquiplano:'77',"
				+ " situacaoBeneficio:'CONCEDIDO_PELO_PROPRIO_ENTE', suspenderBeneficio:'NAO', tpSituacaoServidorSiap:'BENEFICIARIO_INDENIZACAO', " + campos + "}",
				PensionistaCadastroModelView.class);
	}
}
