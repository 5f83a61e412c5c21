/*
 * Checks the Softprevi actuarial export. The screen offers only the own-scheme pension. Choosing
 * it and also enabling salaries-by-verba produces a zip with four CSVs for the competência:
 * servants, salaries and contributions, salaries by verba, and dependents. A second test turns off
 * the other three file flags and expects the single required-field message.
 */
package es.solbetra.controlador.exportacao.atuarial.softprevi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import es.common.business.security.AuxSessionModel;
import es.solbetra.DadosDeTeste;
import es.solbetra.RelatoriosDeTeste;
import es.solbetra.SessaoDeTeste;
import es.solbetra.controlador.exportacao.ExportacaoDeTeste;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

class SoftpreviControladorTest {

	@Test
	void geraOsArquivosDosServidoresSalariosEDependentesDaCompetencia() {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = ExportacaoDeTeste.folhaPropriaCalculada(sessao);
		SoftpreviControlador controlador = new SoftpreviControlador(sessao);
		FormularioSoftprevi formulario = controlador.carregarTela(null);
		// só a previdência própria é oferecida
		assertEquals(1, formulario.getOpcoesPrevidencia().size());
		// Only this flag is set here, yet all four files come out. The three others are therefore
		// on in the form that carregarTela returns, which the second test relies on when it
		// switches them off.
		formulario.setGerarSalariosVerbas(true);
		formulario.setIdPrevidencia(folha.idPrevidenciaRpps);
		assertTrue(controlador.gerar(formulario).getEsMensagens().estaVazio());

		int mes = folha.competencia.getNrMesCompetencia();
		int ano = folha.competencia.getNrAnoCompetencia();
		// The month is padded, so month 3 gives "_03_" followed by the year and ".csv".
		String sufixo = String.format("_%02d_%d.csv", mes, ano);
		// The common prefix of every data row in the salary files: registration, CPF, month and
		// year.
		String servidor = "1001;52998224725;" + mes + ";" + ano + ";";
		// a previdência escolhida, descrita por número e nome
		assertTrue(RelatoriosDeTeste.ultimaTarefa(sessao).getDsParametros().startsWith("Atuarial Softprevi - 2 - Instituto de Previdência dos Servidores\r\n"));
		Map<String, String> arquivos = ExportacaoDeTeste.descompactar(RelatoriosDeTeste.ultimaTarefa(sessao).getArquivo());
		assertEquals(Set.of("SERVIDORES" + sufixo, "SALARIOS_CONTRIBUICOES" + sufixo, "SALARIOS_VERBAS" + sufixo, "DEPENDENTES" + sufixo), arquivos.keySet());
		assertEquals("MATRICULA;CPF;NOME;SEXO;DATA_NASCIMENTO;DATA_ADMISSAO;TIPO;CARGO;REMUNERACAO\r\n" + ExportacaoDeTeste.linhaAtuarialDoServidor("9000,00") + "\r\n",
				arquivos.get("SERVIDORES" + sufixo));
		assertEquals("MATRICULA;CPF;MES;ANO;REMUNERACAO;BASE_CONTRIBUICAO;CONTRIBUICAO_SEGURADO;CONTRIBUICAO_PATRONAL\r\n" + servidor + "9000,00;9000,00;1260,00;2520,00\r\n",
				arquivos.get("SALARIOS_CONTRIBUICOES" + sufixo));
		// vantagens e descontos, sem as bases e a patronal
		assertEquals(Set.of("MATRICULA;CPF;MES;ANO;VERBA;DESCRICAO;TIPO;VALOR", servidor + "1001;Vencimento;VANTAGEM;9000,00",
				servidor + "22010;Contribuição previdência própria;DESCONTO;1260,00", servidor + "22005;IRRF;DESCONTO;1219,77"),
				Set.of(arquivos.get("SALARIOS_VERBAS" + sufixo).split("\r\n")));
		// The dependents file holds only its header, because the payroll's servant has no
		// dependents.
		assertEquals("MATRICULA;CPF_SERVIDOR;CPF_DEPENDENTE;NOME_DEPENDENTE;SEXO;DATA_NASCIMENTO;PARENTESCO\r\n", arquivos.get("DEPENDENTES" + sufixo));
	}

	@Test
	void exigeAoMenosUmArquivo() {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.folhaBasica(sessao);
		SoftpreviControlador controlador = new SoftpreviControlador(sessao);
		FormularioSoftprevi formulario = controlador.carregarTela(null);
		// With salaries-by-verba still at its default, clearing these three leaves no file
		// selected.
		formulario.setGerarCadastroServidores(false);
		formulario.setGerarSalariosContribuicoes(false);
		formulario.setGerarCadastroDependentes(false);
		assertEquals(List.of("O campo Tipo geração deve ser informado."), ExportacaoDeTeste.textos(controlador.gerar(formulario).getEsMensagens()));
	}
}
