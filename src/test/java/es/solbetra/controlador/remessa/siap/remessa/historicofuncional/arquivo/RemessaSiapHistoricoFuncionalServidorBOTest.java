/*
 * Checks that generating the SIAP functional-history remittance for competence March 2020 returns
 * a pipe-separated Servidor.csv and a companion error text. The test seeds a basic payroll, adds
 * two extra servants and a bank account, and fills the SIAP fields only on the payroll's own
 * servant. It then calls gerar and compares both files' contents exactly.
 */
package es.solbetra.controlador.remessa.siap.remessa.historicofuncional.arquivo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import es.brucutu.model.Arquivo;
import es.brucutu.model.Competencia;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.model.sgpm.model.EntidadeModel;
import es.solbetra.DadosDeTeste;
import es.solbetra.SessaoDeTeste;
import es.solbetra.model.SrhCargoModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorModel;
import es.solbetra.types.TpIngressoSiapType;
import es.solbetra.types.TpVinculoSiapType;

import java.sql.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class RemessaSiapHistoricoFuncionalServidorBOTest {

	@Test
	void geraOServidorCsvDosAdmitidosNaCompetenciaEOsErrosDoCadastro() {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		// Admission on 10 March 2020 places this servant in the requested competence. The next
		// servant is admitted in April, and the expected CSV leaves it out.
		DadosDeTeste.outroServidor(sessao, folha, 1002, "João Pedro Lima", "11144477735", Date.valueOf("2020-03-10"));
		DadosDeTeste.outroServidor(sessao, folha, 1003, "Ana Lúcia Prado", "39053344705", Date.valueOf("2020-04-01"));
		// Only the main servant gets an account. That is why its line carries 1234-5 and 98765,
		// while the 1002 line leaves those columns empty and is reported without a payment form.
		DadosDeTeste.contaCorrente(sessao, folha.idServidor, 1, 1234, "5", "98765", "0");
		try (Conexao conexao = new Conexao(sessao)) {
			conexao.beginTransaction();
			// These fields are set on managed entities inside the transaction, so the commit
			// stores them. 4321 becomes the first column and "77" the cargo SIAP column.
			DadosDeTeste.campo(conexao.buscar(EntidadeModel.class, sessao.getCodEntidade()), "codEntidadeTce", 4321);
			DadosDeTeste.campo(conexao.buscar(SrhCargoModel.class, folha.idCargo), "codigoSiap", "77");
			SrhServidorModel servidor = conexao.buscar(SrhServidorModel.class, folha.idServidor);
			// Link, ingress and admission process are set only for servant 1001. Exercise 2020 and
			// process 42 show up together as 202042 on its line.
			servidor.setTpVinculoSiap(TpVinculoSiapType.RGPS);
			servidor.setTpIngressoSiap(TpIngressoSiapType.CONCURSO_PUBLICO);
			servidor.setNumeroProcessoAdmissao(42);
			servidor.setExercicioProcessoAdmissao(2020);
			conexao.commitTransaction();
		}
		// The session holds its own entity object, so it is given the same TCE code as the stored
		// row.
		DadosDeTeste.campo(sessao.getEntidade(), "codEntidadeTce", 4321);

		List<Arquivo> arquivos;
		try (Conexao conexao = new Conexao(sessao)) {
			arquivos = new RemessaSiapHistoricoFuncionalServidorBO(new DaoBase(conexao, sessao)).gerar(new Competencia(2020, 3), null, true);
		}
		assertEquals(List.of("Servidor.csv", "Servidor.csv_ERROS.txt"), arquivos.stream().map(Arquivo::getNomeArquivo).collect(Collectors.toList()));
		// Lines end in CRLF and dates are written as dd-MM-yyyy.
		assertEquals("4321|11144477735|1002|1|||||||10-03-2020||||77|Agente Administrativo|||N|||\r\n"
				+ "4321|52998224725|1001|1|1|1234-5|98765|S|N|N|02-03-2020|202042|1||77|Agente Administrativo|12056412547|1||||\r\n",
				new String(arquivos.get(0).getConteudoArquivo()));
		// The four messages for 1002 match the fields it lacks. The last line carries no servant
		// prefix.
		assertEquals("Pessoa Pública: 1002 - João Pedro Lima sem Número PIS/PASEP no cadastro de pessoa Física.\r\n"
				+ "Pessoa Pública: 1002 - João Pedro Lima sem Tipo Ingresso Siap.\r\n"
				+ "Pessoa Pública: 1002 - João Pedro Lima sem Vínculo SIAP.\r\n"
				+ "Pessoa Pública: 1002 - João Pedro Lima sem forma de pagamento.\r\n"
				+ "Sem forma da pagamento ativa na competência\r\n", new String(arquivos.get(1).getConteudoArquivo()));
	}
}
