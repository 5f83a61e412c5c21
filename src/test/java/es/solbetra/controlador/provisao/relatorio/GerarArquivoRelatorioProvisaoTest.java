/*
 * Builds a homologated provision calculation for two servidores, plus an exercise configuration
 * for it. It then checks the CSV that GerarArquivoRelatorioProvisao produces for the folha's
 * competence, grouped by local. Both servidores get the same provision base. João's cargo is
 * linked to the configuration, and only Maria's line appears in the report. The expected figures
 * are the 13th and vacation provisions with the RGPS employer charges on top.
 */
package es.solbetra.controlador.provisao.relatorio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import es.brucutu.business.MesType;
import es.brucutu.model.Arquivo;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.solbetra.DadosDeTeste;
import es.solbetra.SessaoDeTeste;
import es.solbetra.model.SrhCargoModel;
import es.solbetra.model.SrhProvisaoConfigExercicioCargoModel;
import es.solbetra.model.SrhProvisaoConfigExercicioModel;
import es.solbetra.model.SrhProvisaoVerbaModel;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.calculo.SrhExecucaoCalculoModel;
import es.solbetra.model.calculo.SrhItemCalculoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaCargoModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorModel;
import es.solbetra.types.TipoConfiguracaoProvisaoType;
import es.solbetra.types.TipoProvisaoType;
import es.solbetra.types.TpAgrupadorRelatorioProvisaoType;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpCargoType;
import es.solbetra.types.TpVerbaType;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.sql.Date;
import java.sql.Timestamp;
import java.text.DecimalFormat;

import org.junit.jupiter.api.Test;

class GerarArquivoRelatorioProvisaoTest {

	@Test
	void geraAProvisaoDeDecimoTerceiroEFeriasComOsPatronaisDoRgps() {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		Integer joao = DadosDeTeste.outroServidor(sessao, folha, 1002, "João Pereira Lima", "11144477735", Date.valueOf("2021-01-04"));
		Integer codLocal;
		try (Conexao conexao = new Conexao(sessao)) {
			conexao.beginTransaction();
			// a provisão homologada da competência (o cálculo de provisão é de outro sistema): 9000,00 de base para cada um
			SrhVerbaModel base = DadosDeTeste.verba(conexao, sessao, 70001, "Base da provisão", TpCalculoType.PROVISAO, TpVerbaType.VANTAGEM, "VlRemuneracaoBasica()");
			SrhExecucaoCalculoModel execucao = DadosDeTeste.inserir(conexao, DadosDeTeste.novo(SrhExecucaoCalculoModel.class, "tpCalculo", TpCalculoType.PROVISAO,
					"entidade", sessao.getEntidade(), "competencia", folha.competencia));
			// Each servidor gets one homologated PROVISAO calculation with a single item worth
			// DadosDeTeste.SALARIO.
			for (Integer idServidor : new Integer[] { folha.idServidor, joao }) {
				SrhCalculoModel calculo = DadosDeTeste.inserir(conexao, DadosDeTeste.novo(SrhCalculoModel.class, "tpCalculo", TpCalculoType.PROVISAO, "competencia",
						folha.competencia, "pessoaPublica", conexao.buscar(SrhServidorModel.class, idServidor), "execucao", execucao, "dtHomologacao", new java.util.Date()));
				DadosDeTeste.inserir(conexao, DadosDeTeste.novo(SrhItemCalculoModel.class, "calculo", calculo, "competencia", folha.competencia, "verba", base, "valor",
						DadosDeTeste.SALARIO));
			}
			// a configuração do exercício: a base nas provisões de 13º e de férias; o cargo do João fica de fora
			SrhProvisaoConfigExercicioModel configuracao = DadosDeTeste.inserir(conexao, DadosDeTeste.novo(SrhProvisaoConfigExercicioModel.class, "entidade",
					sessao.getEntidade(), "exercicio", folha.competencia.getNrAnoCompetencia(), "competenciaInicial", folha.competencia, "tipoConfiguracao",
					TipoConfiguracaoProvisaoType.VERBA));
			// The base verba counts toward both the 13th and the vacation provision.
			for (TipoProvisaoType tipo : new TipoProvisaoType[] { TipoProvisaoType.DECIMO_TERCEIRO, TipoProvisaoType.FERIAS }) {
				DadosDeTeste.inserir(conexao, DadosDeTeste.novo(SrhProvisaoVerbaModel.class, "verba", base, "tipoProvisao", tipo, "provisaoConfig", configuracao));
			}
			SrhCargoModel assessor = DadosDeTeste.inserir(conexao, DadosDeTeste.novo(SrhCargoModel.class, "entidade", sessao.getEntidade(), "nrCargo", "201", "nmCargo",
					"Assessor", "tpCargo", TpCargoType.CARGO_PROVIMENTO_EFETIVO, "nrVagas", 1));
			DadosDeTeste.inserir(conexao, DadosDeTeste.novo(SrhPessoaPublicaCargoModel.class, "pessoaPublica", conexao.buscar(SrhServidorModel.class, joao), "cargo", assessor,
					"dtAlteracaoCargo", Timestamp.valueOf("2024-01-01 00:00:00")));
			// This configuration-cargo row covers João's cargo. The four-line check below shows
			// that his line is left out of the report.
			DadosDeTeste.inserir(conexao, DadosDeTeste.novo(SrhProvisaoConfigExercicioCargoModel.class, "cargo", assessor, "provisaoConfig", configuracao));
			// The main servidor's local code, needed for the expected group header and local
			// column.
			codLocal = conexao.buscar(SrhServidorModel.class, folha.idServidor).getLocalExercicio().getLocal().getPk().getCodLocal();
			conexao.commitTransaction();
		}
		FormularioRelatorioProvisaoModelView formulario = DadosDeTeste.novo(FormularioRelatorioProvisaoModelView.class, "mesSelecionado",
				MesType.getType(folha.competencia.getNrMesCompetencia()), "anoSelecionado", folha.competencia.getNrAnoCompetencia(), "tipoAgrupador",
				TpAgrupadorRelatorioProvisaoType.LOCAL);
		Arquivo arquivo = new GerarArquivoRelatorioProvisao(sessao).gerarArquivo(formulario);
		assertTrue(arquivo.getNomeArquivo().startsWith("Relatorio_Provisao_") && arquivo.getNomeArquivo().endsWith(".csv"));
		// Report lines are separated by CRLF.
		String[] linhas = new String(arquivo.getConteudoArquivo(), StandardCharsets.UTF_8).split("\r\n");

		// 13º: 9000,00 / 12; férias: (9000,00 + 1/3) / 12; patronal do INSS 20% e RAT x FAP 1%
		DecimalFormat formato = new DecimalFormat("#,##0.00");
		String local = codLocal + "-Secretaria de Administração";
		assertEquals("Local:;" + codLocal + " - Secretaria de Administração", linhas[0]);
		assertTrue(linhas[1].startsWith("Matrícula;Nome;CPF;Data Admissão;"), linhas[1]);
		// 750 = 9000/12 for the 13th; 1000 = (9000 + 3000)/12 for vacation. Employer charges are
		// 20% INSS and 1% RAT x FAP. On 750 they give 150 + 7.5 = 157.5, and on 1000 they give 200
		// + 10 = 210.
		assertEquals("1001;Maria Aparecida Souza;52998224725;02/03/2020;101;Agente Administrativo;40.00;200.00;;;" + local + ";1 - INSS;" + formato.format(750) + ";"
				+ formato.format(1000) + ";" + formato.format(20) + ";" + formato.format(1) + ";" + formato.format(150) + ";" + formato.format(7.5) + ";"
				+ formato.format(157.5) + ";" + formato.format(200) + ";" + formato.format(10) + ";" + formato.format(210) + ";;;;;;;;;;;;;", linhas[2]);
		// Four lines: local header, column header, Maria's line and the total, with no line for
		// João.
		assertEquals(4, linhas.length, String.join("\n", linhas));
		// The total line leaves the first eleven columns empty, and its sums equal Maria's amounts
		// alone.
		assertTrue(linhas[3].startsWith(";;;;;;;;;;;Total;" + formato.format(750) + ";" + formato.format(1000) + ";"), linhas[3]);
	}
}
