/*
 * Tests ConselheiroTutelarControlador with a DadosPessoaPublica fixture. The forms are built by
 * hand from the common parts plus cargo, level, hours and CBO, without the servant-only fields
 * that servidor adds. The mandate start travels as dtExercicio: without it the save is refused,
 * and with it counselors are stored under 1401 and 1402 for different people. The first
 * counselor's date is changed, then that counselor is deleted, and the eSocial sends are checked.
 */
package es.solbetra.controlador.cadastro.pessoapublica.conselheirotutelar;

import static es.solbetra.controlador.cadastro.pessoapublica.DadosPessoaPublica.ALTERADO;
import static es.solbetra.controlador.cadastro.pessoapublica.DadosPessoaPublica.EXCLUIDO;
import static es.solbetra.controlador.cadastro.pessoapublica.DadosPessoaPublica.INCLUIDO;
import static es.solbetra.controlador.cadastro.pessoapublica.DadosPessoaPublica.textos;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import es.solbetra.controlador.cadastro.pessoapublica.DadosPessoaPublica;
import es.solbetra.model.pessoa.publica.conselheiro.SrhConselheiroTutelarModel;
import es.solbetra.types.TipoPessoaPublicaType;

import java.sql.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

class ConselheiroTutelarCadastroTest {

	@Test
	void gravaDoisAlteraUmEExcluiUmConselheiroTutelarERecusaSemInicioDoMandato() {
		try (DadosPessoaPublica dados = new DadosPessoaPublica()) {
			// There is no leading comma, because each caller writes ", " before campos. Category
			// code 771 is stored, and its id is sent.
			String campos = "idEsocialCategoriaTrabalhadorTabela1:" + dados.categoriaEsocial("771");
			ConselheiroTutelarControlador controlador = new ConselheiroTutelarControlador(dados.dao);
			// The mandate-start message answers the missing dtExercicio.
			assertEquals(List.of("O campo Data de início do mandato deve ser informado."), textos(controlador.gravar(formulario(dados, "matricula:1401, " + campos))));
			assertNull(dados.gravada(1401));

			// The 8 January start is set here; every later form carries it.
			campos += ", dtExercicio:'2024-01-08'";
			assertEquals(INCLUIDO, textos(controlador.gravar(formulario(dados, "matricula:1401, " + campos))));
			assertEquals(INCLUIDO, textos(controlador.gravar(formulario(dados, "matricula:1402, codPessoa:" + dados.outraPessoa() + ", " + campos))));
			SrhConselheiroTutelarModel gravado = (SrhConselheiroTutelarModel) dados.gravada(1401);
			assertEquals(TipoPessoaPublicaType.CONSELHEIRO, gravado.getTipoPessoaPublica());

			dados.manterFormaPagamento(gravado);
			// The later dtExercicio of 15 January replaces the 8 January value in campos.
			ConselheiroTutelarCadastroModelView alterado = controlador.gravar(formulario(dados, "idPessoaPublica:" + gravado.getIdPessoaPublica() + ", matricula:1401, "
					+ campos + ", dtExercicio:'2024-01-15'"));
			assertEquals(ALTERADO, textos(alterado));
			assertEquals(Date.valueOf("2024-01-15"), ((SrhConselheiroTutelarModel) dados.gravada(1401)).getDtExercicio());

			assertEquals(EXCLUIDO, textos(controlador.excluir(alterado)));
			assertNull(dados.gravada(1401));
			assertNotNull(dados.gravada(1402));
			// Sends for 1401 only: insert, change, and then the exclusion.
			assertEquals(List.of("TRABALHADOR_SEM_VINCULO_CONSELHEIRO_TUTELAR", "TRABALHADOR_SEM_VINCULO_CONSELHEIRO_TUTELAR",
					"TRABALHADOR_SEM_VINCULO_CONSELHEIRO_TUTELAR exclusão"), dados.enviosEsocial(gravado.getIdPessoaPublica()));
		}
	}

	/**
	 * The common parts come first and the caller's fields last, so the caller's keys win when a
	 * name repeats.
	 */
	private static ConselheiroTutelarCadastroModelView formulario(DadosPessoaPublica dados, String campos) {
		return DadosPessoaPublica.formulario("{" + dados.comuns() + ", idSrhCargo:" + dados.idCargo + ", idNivelSalarial:" + dados.idNivelSalarial + ", idCargaHoraria:"
				+ dados.idCargaHoraria + ", idOcupacao:" + dados.idOcupacao + ", " + campos + "}", ConselheiroTutelarCadastroModelView.class);
	}
}
