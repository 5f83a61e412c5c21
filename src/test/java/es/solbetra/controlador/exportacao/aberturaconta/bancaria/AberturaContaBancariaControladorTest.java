/*
 * Tests the Banco do Brasil account-opening export. In the first test every servidor is included
 * and a three-line file is produced: header, one servidor, trailer. In the second test the form is
 * rejected, first for lacking a layout and then for asking for FUNDEB servidores without a
 * contábil remessa. In that case no task is recorded.
 */
package es.solbetra.controlador.exportacao.aberturaconta.bancaria;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import es.common.business.security.AuxSessionModel;
import es.solbetra.DadosDeTeste;
import es.solbetra.RelatoriosDeTeste;
import es.solbetra.SessaoDeTeste;
import es.solbetra.controlador.exportacao.ExportacaoDeTeste;
import es.solbetra.controlador.exportacao.aberturaconta.AberturaContaBancariaFormulario;
import es.solbetra.types.aberturacontabancaria.TpLayoutAberturaContaBancariaType;
import es.solbetra.types.aberturacontabancaria.TpServidoresAberturaContaBancariaBBType;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.jupiter.api.Test;

class AberturaContaBancariaControladorTest {

	@Test
	void geraOArquivoDoBancoDoBrasilComOServidorSemConta() {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.folhaBasica(sessao);
		// The controller takes no session; it is passed to gerar instead.
		AberturaContaBancariaControlador controlador = new AberturaContaBancariaControlador();
		AberturaContaBancariaFormulario formulario = controlador.carregarTela(null);
		formulario.setTipoLayout(TpLayoutAberturaContaBancariaType.BB);
		formulario.setTpServidoresAberturaContaBancariaBB(TpServidoresAberturaContaBancariaBBType.TODOS);
		assertTrue(controlador.gerar(sessao, formulario).getEsMensagens().estaVazio());

		// The last task's file is read as ISO-8859-1 and split on CRLF.
		String[] linhas = RelatoriosDeTeste.arquivoDaUltimaTarefa(sessao, StandardCharsets.ISO_8859_1).split("\r\n");
		assertEquals(3, linhas.length);
		// "0" followed by 14 zeros and the uppercased entity name, e.g. a 10-character name gives
		// a 25-character prefix to compare.
		assertEquals("0" + "0".repeat(14) + sessao.getEntidade().getNome().toUpperCase(), linhas[0].substring(0, 15 + sessao.getEntidade().getNome().length()));
		// CPF, nome, nascimento, sexo, mãe e, ao fim, a matrícula
		assertEquals("152998224725MARIA APARECIDA SOUZA", linhas[1].substring(0, 33));
		// Birth date as ddMMyyyy, the sex letter and the mother's name, starting at offset 72.
		assertEquals("15061985FHELENA SOUZA", linhas[1].substring(72, 93));
		// Matrícula 1001 is left-padded with zeros to 10 digits at the end of the line.
		assertTrue(linhas[1].endsWith("0000001001"), linhas[1]);
		assertEquals("9000001", linhas[2]);
	}

	@Test
	void exigeOLayoutEARemessaContabilParaOsServidoresDoFundeb() {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.folhaBasica(sessao);
		AberturaContaBancariaControlador controlador = new AberturaContaBancariaControlador();
		// A blank form has no layout, which is the first check.
		assertEquals(List.of("O campo Layout deve ser informado."),
				ExportacaoDeTeste.textos(controlador.gerar(sessao, new AberturaContaBancariaFormulario()).getEsMensagens()));
		AberturaContaBancariaFormulario formulario = new AberturaContaBancariaFormulario();
		formulario.setTipoLayout(TpLayoutAberturaContaBancariaType.BB);
		formulario.setTpServidoresAberturaContaBancariaBB(TpServidoresAberturaContaBancariaBBType.FUNDEB);
		assertEquals(List.of("Para geração do arquivo abertura de conta bancária Banco do Brasil 'Servidores pagos c/ F.R. (101 e 102)', é necessário que a competência"
				+ " vigente possuir remessa contábil."), ExportacaoDeTeste.textos(controlador.gerar(sessao, formulario).getEsMensagens()));
		// A rejected form records no task.
		assertNull(RelatoriosDeTeste.ultimaTarefa(sessao));
	}
}
