/*
 * Tests EfetivoControlador with a DadosPessoaPublica fixture and servant forms from
 * DadosPessoaPublica.servidor. A form without a cargo is refused twice: once plain, and once with
 * pandemic periods where one is deleted and one inserted. In the second case the cargo message is
 * still the only one returned. Two efetivos are stored under 501 and 502 for different people.
 * 501's nrFicha is changed from F-1 to F-2, 501 is deleted, and the eSocial sends are checked.
 */
package es.solbetra.controlador.cadastro.pessoapublica.efetivo;

import static es.solbetra.controlador.cadastro.pessoapublica.DadosPessoaPublica.ALTERADO;
import static es.solbetra.controlador.cadastro.pessoapublica.DadosPessoaPublica.EXCLUIDO;
import static es.solbetra.controlador.cadastro.pessoapublica.DadosPessoaPublica.INCLUIDO;
import static es.solbetra.controlador.cadastro.pessoapublica.DadosPessoaPublica.textos;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import es.solbetra.controlador.cadastro.pessoapublica.DadosPessoaPublica;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorModel;
import es.solbetra.types.TipoPessoaPublicaType;

import java.util.List;

import org.junit.jupiter.api.Test;

class EfetivoCadastroTest {

	@Test
	void gravaDoisAlteraUmEExcluiUmEfetivoERecusaSemCargo() {
		try (DadosPessoaPublica dados = new DadosPessoaPublica()) {
			// Category code 301 is stored, and its id goes into every form alongside a 1 February
			// exercise date.
			String campos = ", dtExercicio:'2024-02-01', idEsocialCategoriaTrabalhadorTabela1:" + dados.categoriaEsocial("301");
			EfetivoControlador controlador = new EfetivoControlador(dados.dao);
			// This idSrhCargo:null comes after the cargo servidor writes, so the cargo reaches the
			// controller empty.
			assertEquals(List.of("O campo Cargo deve ser informado."), textos(controlador.gravar(formulario(dados, "matricula:501, idSrhCargo:null" + campos))));
			// A deleted pandemic period no longer clashes with the one kept.
			assertEquals(List.of("O campo Cargo deve ser informado."), textos(controlador.gravar(formulario(dados, "matricula:501, idSrhCargo:null" + campos
					+ ", listPeriodoAtuacaoPandemia:[{tpAction:'DELETE', dataInicio:'2020-06-01', dataFim:'2020-08-31'}, {tpAction:'INSERT', dataInicio:'2020-04-01'}]"))));
			// Neither refused form stored matrícula 501.
			assertNull(dados.gravada(501));

			// nrFicha F-1 is stored and checked right after; the change below replaces it with
			// F-2.
			assertEquals(INCLUIDO, textos(controlador.gravar(formulario(dados, "matricula:501, nrFicha:'F-1'" + campos))));
			assertEquals(INCLUIDO, textos(controlador.gravar(formulario(dados, "matricula:502, codPessoa:" + dados.outraPessoa() + campos))));
			SrhServidorModel gravado = (SrhServidorModel) dados.gravada(501);
			assertEquals(TipoPessoaPublicaType.EFETIVO, gravado.getTipoPessoaPublica());
			assertEquals("F-1", gravado.getNrFicha());

			dados.manterFormaPagamento(gravado);
			// The change carries the stored id and F-2. manterFormaPagamento, called just before,
			// keeps the payment form unchanged.
			EfetivoCadastroModelView alterado = controlador.gravar(formulario(dados, "idPessoaPublica:" + gravado.getIdPessoaPublica() + ", matricula:501, nrFicha:'F-2'" + campos));
			assertEquals(ALTERADO, textos(alterado));
			assertEquals("F-2", ((SrhServidorModel) dados.gravada(501)).getNrFicha());

			assertEquals(EXCLUIDO, textos(controlador.excluir(alterado)));
			assertNull(dados.gravada(501));
			assertNotNull(dados.gravada(502));
			// The insert, the change and then the exclusion, all recorded under 501's id.
			assertEquals(List.of("TRABALHADOR_COM_VINCULO_EFETIVO", "TRABALHADOR_COM_VINCULO_EFETIVO", "TRABALHADOR_COM_VINCULO_EFETIVO exclusão"),
					dados.enviosEsocial(gravado.getIdPessoaPublica()));
		}
	}

	private static EfetivoCadastroModelView formulario(DadosPessoaPublica dados, String campos) {
		return DadosPessoaPublica.formulario(dados.servidor(campos), EfetivoCadastroModelView.class);
	}
}
