/*
 * Tests the SIRC death-record import. The first test uploads a JSON array of three records for the
 * payroll's competência, then checks the import totals and how each record was matched to a
 * matrícula. It also checks the list of servants the import flagged, the CSV printout and the
 * deletion of the import. The second test covers upload validation: missing competência and
 * attachment, then a file that is not JSON.
 */
package es.solbetra.controlador.exportacao.sirc.importacao;

import static org.junit.jupiter.api.Assertions.assertEquals;

import es.brucutu.model.Arquivo;
import es.brucutu.model.Competencia;
import es.common.business.security.AuxSessionModel;
import es.solbetra.DadosDeTeste;
import es.solbetra.SessaoDeTeste;
import es.solbetra.controlador.exportacao.ExportacaoDeTeste;
import es.solbetra.controlador.exportacao.sirc.importacao.vo.ImportacaoSircVO;
import es.solbetra.controlador.exportacao.sirc.importacao.vo.RegistroVO;
import es.solbetra.controlador.exportacao.sirc.situacao.SituacaoSircFormularioListagem;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class SircImportacaoControladorTest {

	// o primeiro, um registro completo (cerca de 300 caracteres, guardado inteiro)
	private static final String OBITOS = "[{\"cpf\": \"529.982.247-25\", \"nome\": \"Maria Aparecida Souza\", \"dtNasc\": \"15/06/1985\", \"tipoDoc\": \"1\", \"nuDoc\": \"52998224725\","
			+ " \"dataObito\": \"03/11/2026\", \"dataRegistro\": \"05/11/2026\", \"dataInsercao\": \"06/11/2026\", \"tipoIdCart\": 1, \"idCart\": \"7788\", \"nuLivroSisobi\": \"C-12\","
			+ " \"nuFolhaSisobi\": \"34\", \"nuTermoSisobi\": \"5678\"},"
			+ " {\"cpf\": \"00000000191\", \"indBatimento\": 8, \"nome\": \"João Pereira\", \"dtNasc\": \"10/01/1980\", \"dataObito\": \"01/11/2026\"},"
			+ " {\"cpf\": \"39053344705\", \"nome\": \"Pessoa de fora\"}]";

	@Test
	void importaOsObitosELocalizaAsMatriculasPorCpfOuNomeENascimento() {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		// This second servant, matrícula 1002, has a CPF that differs from the second record's, so
		// his match does not come from the CPF.
		DadosDeTeste.outroServidor(sessao, folha, 1002, "João Pereira", "11144477735", DadosDeTeste.ADMISSAO);
		SircImportacaoControlador controlador = new SircImportacaoControlador(sessao);
		ImportacaoSircFormulario formulario = controlador.carregarTela(null);
		formulario.setCompetencia(new Competencia(folha.competencia.getNrAnoCompetencia(), folha.competencia.getNrMesCompetencia()));
		// Only the file name's extension decides whether upload accepts the attachment; the
		// content is UTF-8 JSON.
		formulario.getArquivos().add(new Arquivo("obitos.json", OBITOS.getBytes(StandardCharsets.UTF_8)));
		assertEquals(List.of("Registro incluído com sucesso."), ExportacaoDeTeste.textos(controlador.upload(formulario).getEsMensagens()));

		ImportacaoSircVO importacao = controlador.listarImportacoesRealizadasPaginado(null, 1, 10).getPaginacao().getRegistros().get(0);
		// Three records, two deaths and one not found: the third record carries only a CPF and a
		// name, and no servant matches it.
		assertEquals(List.of(3, 2, 1), List.of(importacao.getQuantidadeRegistros(), importacao.getQuantidadeObitos(), importacao.getQuantidadeNaoLocalizados()));
		RegistroImportacaoSircFormularioListagem registros = new RegistroImportacaoSircFormularioListagem();
		registros.setIdImportacaoSirc(importacao.getIdImportacaoSirc());
		// Records come back in file order. The CPF match shows document type CPF, the other match
		// shows null, and the unmatched record has a null matrícula, date and type.
		assertEquals(List.of("1001 Óbito registrado 03/11/2026 CPF", "1002 Óbito registrado 01/11/2026 null", "null Pessoa pública não localizada null null"),
				controlador.listarRegistroImportacaoPaginado(registros, 1, 10).getPaginacao().getRegistros().stream()
						.map(r -> r.getMatricula() + " " + r.getSituacao() + " " + r.getDataObito() + " " + r.getTipoDocumento()).collect(Collectors.toList()));

		SituacaoSircFormularioListagem situacao = controlador.listarRegistroPessoaPublicaImportacaoPaginado(null, 1, 10);
		// Both matched servants are listed, the second servant before the base one.
		assertEquals(List.of("João Pereira", "Maria Aparecida Souza"), situacao.getPaginacao().getRegistros().stream().map(RegistroVO::getNome).collect(Collectors.toList()));

		ImportacaoSircFormulario impressao = new ImportacaoSircFormulario();
		impressao.setIdImportacaoSirc(importacao.getIdImportacaoSirc());
		String[] relatorio = new String(controlador.gerarImpressao(impressao).getRelatorio().getConteudoArquivo(), StandardCharsets.ISO_8859_1).split("\r\n");
		// A header line plus one line per imported record gives four lines.
		assertEquals(4, relatorio.length);
		// The line for the first record has the matrícula, name, CPF, document type and number,
		// two empty fields, the death and registry dates, then idCart, book, sheet and term, and
		// the situation.
		assertEquals("1001;Maria Aparecida Souza;52998224725;CPF;52998224725;;;03/11/2026;05/11/2026;7788;C-12;34;5678;Óbito registrado", relatorio[1]);

		assertEquals(List.of("Registro excluído com sucesso."), ExportacaoDeTeste.textos(controlador.excluir(impressao).getEsMensagens()));
		// excluir removes the whole import, so the total number of imports drops to zero.
		assertEquals(0, controlador.listarImportacoesRealizadasPaginado(null, 1, 10).getPaginacao().getQuantidadeTotal());
	}

	@Test
	void recusaAnexosQueNaoSaoJson() {
		SircImportacaoControlador controlador = new SircImportacaoControlador(SessaoDeTeste.nova());
		// A blank form reports the competência year, the competência month and the attachment as
		// missing, in that order.
		assertEquals(List.of("O campo Ano Competência deve ser informado.", "O campo Mês Competência deve ser informado.", "O campo Anexo deve ser informado."),
				ExportacaoDeTeste.textos(controlador.upload(controlador.carregarTela(null)).getEsMensagens()));
		ImportacaoSircFormulario formulario = controlador.carregarTela(null);
		formulario.setCompetencia(new Competencia(2026, 1));
		formulario.getArquivos().add(new Arquivo("obitos.txt", OBITOS.getBytes(StandardCharsets.UTF_8)));
		// The same content under a .txt name is rejected because of its extension alone.
		assertEquals(List.of("Arquivo com extensão não suportada."), ExportacaoDeTeste.textos(controlador.upload(formulario).getEsMensagens()));
	}
}
