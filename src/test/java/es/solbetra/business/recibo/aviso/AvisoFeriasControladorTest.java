/*
 * Checks the vacation notice through the generic entry point that calls a controller method by
 * class and method name with JSON parameters. With a matrícula, the call returns the path of a PDF
 * for that person. Without a matrícula or a vacation id, it returns the string "null" and the PDF
 * for everyone is stored in the latest task, which must hold no error.
 */
package es.solbetra.business.recibo.aviso;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import es.brucutu.front.Inicio;
import es.common.business.security.AuxSessionModel;
import es.model.web.model.WebTarefaModel;
import es.solbetra.DadosDeTeste;
import es.solbetra.RelatoriosDeTeste;
import es.solbetra.SessaoDeTeste;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class AvisoFeriasControladorTest {

	@Test
	void imprimeOAvisoDasFeriasDaMatriculaOuDeTodosPeloGerenciadorDeTarefas() throws Exception {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		DadosDeTeste.ferias(sessao, folha);
		// A JSON fragment with the payroll month and year, reused by both calls.
		String competencia = "\"mes\": " + folha.competencia.getNrMesCompetencia() + ", \"ano\": " + folha.competencia.getNrAnoCompetencia();
		String classe = AvisoFeriasControlador.class.getName();

		// The returned string is a file path, which is read from disk below.
		Path arquivo = Path.of(Inicio.executar(classe, "obterArquivoOuEnviarParaGerenciadorDeTarefas",
				"{\"matricula\": " + DadosDeTeste.MATRICULA + ", \"nome\": \"Maria\", \"nomeModeloDocumento\": \"rptAvisoFerias\", " + competencia + "}"));
		// Expected name: a prefix, the matrícula, the upper-case name, the upper-case model name
		// and ".pdf".
		assertEquals("AVISOFERIAS_" + DadosDeTeste.MATRICULA + "_MARIA_RPTAVISOFERIAS.pdf", arquivo.getFileName().toString());
		String texto = RelatoriosDeTeste.textoPdf(Files.readAllBytes(arquivo));
		// The payroll month's first day, formatted as dd/MM/yyyy, is expected in the notice.
		String inicio = new java.text.SimpleDateFormat("dd/MM/yyyy").format(folha.competencia.getPrimeiroDia());
		assertTrue(texto.contains("AVISO DE FÉRIAS") && texto.contains("Maria Aparecida Souza") && texto.contains("Agente Administrativo") && texto.contains(inicio), texto);

		// sem matrícula nem férias, vai para o gerenciador de tarefas, que guarda o PDF de todos
		assertEquals("null", Inicio.executar(classe, "obterArquivoOuEnviarParaGerenciadorDeTarefas", "{\"nomeModeloDocumento\": \"rptAvisoFerias\", " + competencia + "}"));
		// The background task records the PDF for everyone; a null error plus Maria's name in it
		// shows that the task ran.
		WebTarefaModel tarefa = RelatoriosDeTeste.ultimaTarefa(sessao);
		assertNull(tarefa.getDsErro());
		assertTrue(RelatoriosDeTeste.textoPdf(tarefa.getArquivo()).contains("Maria Aparecida Souza"));
	}
}
