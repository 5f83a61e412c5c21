/*
 * Exercises the Sisprev actuarial export for the active group. It first extends a calculated
 * own-scheme payroll: it adds organ and unit, switches the entity's verbas to value-formatted
 * references and gives the first servant a birth city. It also adds a second servant whose
 * rescission falls ten days before the competência. The zipped task is then unpacked, and each of
 * its five CSV entries is compared field by field. A second test submits an empty form with month
 * 13 and checks the validation messages and their order.
 */
package es.solbetra.controlador.exportacao.atuarial.sisprev;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.model.sgpm.model.CidadeModel;
import es.solbetra.DadosDeTeste;
import es.solbetra.RelatoriosDeTeste;
import es.solbetra.SessaoDeTeste;
import es.solbetra.controlador.exportacao.ExportacaoDeTeste;
import es.solbetra.model.pessoa.SrhPessoaFisicaModel;
import es.solbetra.types.TpFormatoReferenciaType;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

class ExportacaoAtuarialSisprevControladorTest {

	@Test
	void geraOsArquivosDosAtivosDaPrevidenciaPropria() {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = ExportacaoDeTeste.folhaPropriaCalculada(sessao);
		ExportacaoDeTeste.orgaoEUnidade(sessao, folha);
		try (Conexao conexao = new Conexao(sessao)) {
			conexao.beginTransaction();
			// Updates every verba of the session's entity in the same transaction that is
			// committed below. The IRRF line of the financial file later carries 27,50 in its
			// reference column.
			conexao.getEntityManager().createQuery("UPDATE SrhVerbaModel v SET v.tpFormatoReferencia = :valor WHERE v.entidade.codEntidade = :entidade")
					.setParameter("valor", TpFormatoReferenciaType.VALOR).setParameter("entidade", sessao.getCodEntidade()).executeUpdate();
			// nascida em Maringá/PR: colunas UF e cidade de nascimento
			CidadeModel maringa = DadosDeTeste.inserir(conexao, DadosDeTeste.novo(CidadeModel.class, "codCidade", DadosDeTeste.proximo(conexao, "CidadeModel", "codCidade"),
					"nome", "Maringá", "uf", "PR"));
			// The city is set on the first servant's person record. It shows up as the UF and
			// birth-city columns of that servant's row.
			DadosDeTeste.campo(conexao.buscar(SrhPessoaFisicaModel.class, folha.codPessoa), "cidadeNascimento", maringa);
			conexao.commitTransaction();
		}
		// exonerado no mês anterior, sem cálculo na competência
		Integer idExonerado = DadosDeTeste.outroServidor(sessao, folha, 1002, "João Pereira", "11144477735", DadosDeTeste.ADMISSAO);
		Calendar exoneracao = Calendar.getInstance();
		exoneracao.setTime(folha.competencia.getPrimeiroDia());
		// Ten days back from the first day always lands in the previous month: day 22 after a
		// 31-day month, day 21 after a 30-day month.
		exoneracao.add(Calendar.DAY_OF_MONTH, -10);
		// A Folha holding only the servant id is what rescisao receives here.
		DadosDeTeste.Folha doExonerado = new DadosDeTeste.Folha();
		doExonerado.idServidor = idExonerado;
		DadosDeTeste.rescisao(sessao, doExonerado, exoneracao.getTime());
		ExportacaoAtuarialSisprevControlador controlador = new ExportacaoAtuarialSisprevControlador(sessao);
		ExportacaoAtuarialSisprevFormulario formulario = controlador.novo();
		// novo pre-fills the form's month with the payroll's current competência.
		assertEquals(folha.competencia.getNrMesCompetencia(), formulario.getMes());
		formulario.setGerarAtivos(true);
		assertTrue(controlador.gerar(formulario).getEsMensagens().estaVazio());
		// descompactar turns the zip into a map from entry name to text, which is used by every
		// file lookup below.
		Map<String, String> arquivos = ExportacaoDeTeste.descompactar(RelatoriosDeTeste.ultimaTarefa(sessao).getArquivo());
		// Unlike the other actuarial exports, the month in these names is not padded, so month 3
		// gives "3_" followed by the year and ".CSV".
		String competencia = folha.competencia.getNrMesCompetencia() + "_" + folha.competencia.getNrAnoCompetencia() + ".CSV";
		String anoMes = folha.competencia.getNrAnoCompetencia() + ";" + folha.competencia.getNrMesCompetencia();
		String entidade = sessao.getEntidade().getNome();
		String id = folha.idServidor.toString();
		String lotacao = "Efetivo;Secretaria de Administração;Departamento de Pessoal;Secretaria de Administração;" + folha.idCargo + ";Agente Administrativo;02/03/2020;;"
				+ entidade;
		// The repeated semicolons stand for runs of empty columns between the filled ones.
		// Changing a column count in the export shifts every field after it.
		assertEquals(id + ";52998224725;Maria Aparecida Souza;15/06/1985;F;Helena Souza" + ";".repeat(16) + "N;N;;PR;Maringá;12056412547" + ";".repeat(14) + id + ";1001;"
				+ lotacao + ";0;02/03/2020;N;;;" + folha.idPrevidenciaRpps + ";N;\r\n", arquivos.get("ATIVOS_PESSOAS_SEGURADOS_FOLHA_MENSAL_EX_" + competencia));
		// base, segurado, patronal (principal e RAT) e patronal especial; tipo de cálculo 1 (mensal)
		assertEquals(id + ";" + anoMes + ";9000,00;1260,00;2520,00;0,00;;" + entidade + ";1;Mensal\r\n", arquivos.get("ATIVOS_CONTRIBUICOES_MENSAL_EX_" + competencia));
		// Compared as sets of lines because the order of verbas in the file is not fixed. C and D
		// mark credit and debit lines.
		assertEquals(Set.of(id + ";" + anoMes + ";1001;Vencimento;9000,00;N;N;C;V;;1;Mensal", id + ";" + anoMes + ";22005;IRRF;1219,77;N;N;D;V;27,50;1;Mensal",
				id + ";" + anoMes + ";22010;Contribuição previdência própria;1260,00;N;N;D;V;;1;Mensal"),
				Set.of(arquivos.get("FINANCEIRO_EX_" + competencia).split("\r\n")));
		assertEquals(";" + entidade + ";;" + folha.idPrevidenciaRpps + ";1;Mensal;" + anoMes + ";9000,00;1260,00;2520,00;0,00;1\r\n",
				arquivos.get("GRCP_MENSAL_EX_" + competencia));
		// o exonerado no mês anterior: situação 3, excluído na data da exoneração
		String data = new SimpleDateFormat("dd/MM/yyyy").format(exoneracao.getTime());
		// The dismissed servant reuses the lotacao string, so it shares cargo, unit and entity
		// with the first servant. The dismissal date appears twice, on each side of the S flag.
		assertEquals("11144477735;João Pereira;10/01/1980;M" + ";".repeat(17) + "N;N" + ";".repeat(18) + idExonerado + ";1002;" + lotacao + ";3;" + data + ";S;" + data
				+ ";Exoneração;" + folha.idPrevidenciaRpps + ";N;\r\n", arquivos.get("PESSOAS_SEGURADOS_EXONERADOS_AFASTADOS_EX_" + competencia));
		// Exactly five entries. The key list is the failure message, so an unexpected extra file
		// is named in the report.
		assertEquals(5, arquivos.size(), arquivos.keySet().toString());
	}

	@Test
	void validaACompetenciaEOsGrupos() {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		ExportacaoAtuarialSisprevFormulario formulario = new ExportacaoAtuarialSisprevFormulario();
		// The year is left unset and the month is out of range. No generation group is chosen. The
		// messages come in that order: year, month, group.
		formulario.setMes(13);
		assertEquals(List.of("Ano da Competência inválido", "Mês da Competência inválido", "Tipo de Geração"),
				ExportacaoDeTeste.textos(new ExportacaoAtuarialSisprevControlador(sessao).gerar(formulario).getEsMensagens()));
	}
}
