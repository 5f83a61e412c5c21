/*
 * Runs the licenciado controller through opening a new screen, refused inserts, a valid insert,
 * listing, editing, an update and a deletion. formulario builds each form for matrícula 1601 from
 * the common fields, with the caller's fragment last. The entity manager is cleared before each
 * read so list and edit see committed data.
 */
package es.solbetra.controlador.cadastro.pessoapublica.licenciado;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import es.solbetra.controlador.cadastro.pessoapublica.DadosPessoaPublica;

import java.math.BigDecimal;
import java.util.List;

import org.junit.jupiter.api.Test;

class LicenciadoControladorTest {

	private static LicenciadoModelView formulario(DadosPessoaPublica dados, String outros) {
		return DadosPessoaPublica.formulario("{" + dados.comuns() + ", matricula:1601, previdenciaComplementar:false, " + outros + "}", LicenciadoModelView.class);
	}

	@Test
	void insereListaEditaAlteraEExcluiLicenciado() {
		try (DadosPessoaPublica dados = new DadosPessoaPublica()) {
			LicenciadoControlador controlador = new LicenciadoControlador(dados.dao);
			// A new screen carries no warning or error.
			assertFalse(controlador.novo(null).getEsMensagens().contemAvisoOuErro());

			// Both missing fields are reported in one reply, with valor first.
			LicenciadoModelView semValor = controlador.insert(formulario(dados, "tpVinculoSiap:null"));
			assertEquals(List.of("O campo [Dados] Valor deve ser informado.", "O campo [Siap] Tipo Vínculo Siap deve ser informado."),
					DadosPessoaPublica.textos(semValor.getEsMensagens()));

			// the open-ended method overlaps one that starts after today
			LicenciadoModelView sobreposto = controlador.insert(formulario(dados, "valor:1234.56, listaFormaPagamento:[{tpAction:'INSERT', tpFormaPagamento:'CAIXA',"
					+ " dtInicioUtilizacao:'2024-01-01'}, {tpAction:'INSERT', tpFormaPagamento:'CAIXA', dtInicioUtilizacao:'2099-01-01', dtFimUtilizacao:'2099-12-31'}]"));
			// The 2024 method has no end date, so its period runs into the 2099 one and the insert
			// is refused.
			assertEquals(List.of("Possui forma de pagamento que vigência intercecta com o período de outra forma de pagamento."),
					DadosPessoaPublica.textos(sobreposto.getEsMensagens()));

			LicenciadoModelView inserido = controlador.insert(formulario(dados, "valor:1234.56, anotacao:'Licença para tratar de interesses'"));
			assertEquals(List.of("Registro incluído com sucesso."), DadosPessoaPublica.textos(inserido.getEsMensagens()));

			dados.conexao.getEntityManager().clear();
			List<LicenciadoModelView> lista = controlador.list(new LicenciadoModelView());
			assertEquals(1, lista.size());
			LicenciadoModelView tela = controlador.edit(lista.get(0));
			assertEquals(1601, tela.getMatricula());
			assertEquals(dados.codPessoa, tela.getCodPessoa());
			// compareTo ignores scale, so 1234.56 matches whatever scale the stored value has,
			// where equals would not.
			assertEquals(0, new BigDecimal("1234.56").compareTo(tela.getValor()));
			assertEquals(dados.idLocalExercicio, tela.getIdLocalExercicio());
			assertEquals(1, tela.getListaFormaPagamento().size());

			dados.manterFormaPagamento(dados.dao.find(es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel.class, tela.getIdPessoaPublica()));
			LicenciadoModelView alterado = controlador.update(formulario(dados, "idPessoaPublica:" + tela.getIdPessoaPublica() + ", valor:1500"));
			assertEquals(List.of("Registro alterado com sucesso."), DadosPessoaPublica.textos(alterado.getEsMensagens()));
			dados.conexao.getEntityManager().clear();
			tela = controlador.edit(tela);
			assertEquals(0, new BigDecimal("1500").compareTo(tela.getValor()));
			// The update keeps the single forma de pagamento and adds none.
			assertEquals(1, tela.getListaFormaPagamento().size());

			assertEquals(List.of("Registro excluído com sucesso."), DadosPessoaPublica.textos(controlador.delete(tela).getEsMensagens()));
			dados.conexao.getEntityManager().clear();
			// A null filter lists every record, and nothing is left after the deletion.
			assertEquals(0, controlador.list(null).size());
		}
	}
}
