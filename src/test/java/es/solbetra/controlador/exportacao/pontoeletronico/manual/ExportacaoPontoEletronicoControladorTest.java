/*
 * Checks that the time-clock export writes only the servidores active in the competência, in both
 * the CSV and the positional layout. A second servidor is dismissed the day before the competência
 * starts and must be absent from both files. The competência comes from the form loaded by the
 * controller, and each exported file is read back from the session's last report task.
 */
package es.solbetra.controlador.exportacao.pontoeletronico.manual;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import es.common.business.security.AuxSessionModel;
import es.solbetra.DadosDeTeste;
import es.solbetra.RelatoriosDeTeste;
import es.solbetra.SessaoDeTeste;
import es.solbetra.controlador.exportacao.ExportacaoDeTeste;

import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.List;

import org.junit.jupiter.api.Test;

class ExportacaoPontoEletronicoControladorTest {

	@Test
	void exportaOsServidoresEmAtividadeNosDoisLayouts() {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		// exonerado antes da competência: fora do arquivo
		DadosDeTeste.Folha exonerado = new DadosDeTeste.Folha();
		exonerado.idServidor = DadosDeTeste.outroServidor(sessao, folha, 1002, "João Pereira", "11144477735", DadosDeTeste.ADMISSAO);
		// The dismissal date is the competência's first day minus one day, so it falls on the last
		// day of the previous month.
		Calendar exoneracao = Calendar.getInstance();
		exoneracao.setTime(folha.competencia.getPrimeiroDia());
		exoneracao.add(Calendar.DAY_OF_MONTH, -1);
		DadosDeTeste.rescisao(sessao, exonerado, exoneracao.getTime());

		ExportacaoPontoEletronicoControlador controlador = new ExportacaoPontoEletronicoControlador(sessao);
		ExportacaoPontoEletronicoFormulario formulario = controlador.carregarTela(null);
		assertEquals(folha.competencia.getNrMesCompetencia(), formulario.getCompetencia().getMes());
		// A freshly loaded form with no layout type fails validation with exactly one message.
		assertEquals(List.of("O campo Tipo Ponto Eletrônico deve ser informado."), ExportacaoDeTeste.textos(controlador.exportar(formulario).getEsMensagens()));

		formulario = controlador.carregarTela(null);
		formulario.setTpPontoEletronico(TpPontoEletronicoType.CSV);
		assertTrue(controlador.exportar(formulario).getEsMensagens().estaVazio());
		// The name has the month in two digits followed by the year; month 3 of 2020 gives
		// PONTO_ELETRONICO_03_2020.csv.
		assertEquals(String.format("PONTO_ELETRONICO_%02d_%d.csv", folha.competencia.getNrMesCompetencia(), folha.competencia.getNrAnoCompetencia()),
				RelatoriosDeTeste.ultimaTarefa(sessao).getNmArquivo());
		// Expects a semicolon-separated header plus one data row, both ending in CRLF. Weekly
		// hours use a decimal comma (40,00), and only the active servidor's row is present.
		assertEquals("MATRICULA;CPF;PIS;NOME;DATA_ADMISSAO;CARGO;CARGA_HORARIA_SEMANAL\r\n1001;52998224725;12056412547;Maria Aparecida Souza;02/03/2020;Agente Administrativo;40,00\r\n",
				new String(RelatoriosDeTeste.ultimaTarefa(sessao).getArquivo(), StandardCharsets.UTF_8));

		formulario.setTpPontoEletronico(TpPontoEletronicoType.POSICIONAL);
		controlador.exportar(formulario);
		// Positional line: matrícula zero-padded to ten digits, then CPF and PIS unchanged, then
		// the upper-cased name right-padded to 60. After that come the admission date as ddMMyyyy
		// without separators, the upper-cased cargo padded to 60, and the hours as three digits
		// (40 becomes 040). The file is decoded as ISO-8859-1.
		assertEquals("0000001001" + "52998224725" + "12056412547" + String.format("%-60s", "MARIA APARECIDA SOUZA") + "02032020" + String.format("%-60s", "AGENTE ADMINISTRATIVO")
				+ "040\r\n", RelatoriosDeTeste.arquivoDaUltimaTarefa(sessao, StandardCharsets.ISO_8859_1));
	}
}
